/*
 * Binds each Brand to one item_brand_list row: the name goes to brand_name, and the picture URL
 * goes to brand_img through the ImageLoader singleton. BrandChoiceAdapter builds on this convert.
 */
package com.syratix.chechengwang.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.util.image.ImageLoader;

import java.util.List;

/**
 * A–Z brand rows: logo and name.
 */
public class BrandListAdapter extends BaseQuickAdapter<Brand, BaseViewHolder> {
    public BrandListAdapter(List<Brand> data) {
        super(R.layout.item_brand_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Brand item) {
        helper.setText(R.id.brand_name, item.getName());
        // Subclasses call this through super.convert before binding their own views.
        ImageLoader.getInstance().loadImage((android.widget.ImageView) helper.getView(R.id.brand_img), item.getPicUrl());
    }
}
