package com.syratix.chechengwang.view.adapter;

import com.syratix.chechengwang.R;

/**
 * The small strip shown after scrolling: the same cars as names only.
 */
public class CompareLittleCarAdapter extends CompareCarAdapter {

    @Override
    protected int getLayoutId(int viewType) {
        return viewType == TYPE_ADD ? R.layout.item_compare_little_car_add : R.layout.item_compare_little_car;
    }
}
