/*
 * Binds each picked Brand into an item_selected_brand chip that shows only its name.
 */
package com.syratix.chechengwang.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.Brand;

import java.util.List;

/**
 * The strip of picked brands; a tap removes one.
 */
public class SelectedBrandAdapter extends BaseQuickAdapter<Brand, BaseViewHolder> {
    public SelectedBrandAdapter(List<Brand> data) {
        super(R.layout.item_selected_brand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Brand item) {
        // No image or listener is bound here, so any tap handling comes from listeners the host
        // sets on the adapter.
        helper.setText(R.id.brand_name, item.getName());
    }
}
