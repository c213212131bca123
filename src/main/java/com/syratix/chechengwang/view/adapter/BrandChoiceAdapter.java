/*
 * Reuses BrandListAdapter's row binding (logo and name) and adds a check view whose selected state
 * mirrors each Brand's checked flag.
 */
package com.syratix.chechengwang.view.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.Brand;

import java.util.List;

/**
 * Brand rows with a tick that follows Brand.isChecked.
 */
public class BrandChoiceAdapter extends BrandListAdapter {
    public BrandChoiceAdapter(List<Brand> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Brand item) {
        super.convert(helper, item);
        // In BaseViewHolder, setGone(id, true) means visible, so every row of this subclass shows
        // the check.
        helper.setGone(R.id.iv_check, true);
        helper.getView(R.id.iv_check).setSelected(item.isChecked());
    }
}
