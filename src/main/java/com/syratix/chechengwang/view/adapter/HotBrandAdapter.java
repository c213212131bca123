/*
 * Binds each brand into an item_hot_brand cell, putting its name in the text view and handing its
 * picture URL to the shared ImageLoader.
 */
package com.syratix.chechengwang.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.util.image.ImageLoader;

import java.util.List;

/**
 * Hot brand cells: logo above the name.
 */
public class HotBrandAdapter extends BaseQuickAdapter<Brand, BaseViewHolder> {
    public HotBrandAdapter(List<Brand> data) {
        super(R.layout.item_hot_brand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Brand item) {
        helper.setText(R.id.brand_name, item.getName());
        // The loader is called on every bind, so a recycled cell gets the current brand's picture.
        ImageLoader.getInstance().loadImage(helper.getView(R.id.brand_img), item.getPicUrl());
    }
}
