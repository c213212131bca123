/*
 * Binds each Brand to one grid cell of item_brand_grid. The name goes to tv_name, and the picture
 * URL goes through the shared ImageLoader into iv_pic.
 */
package com.syratix.chechengwang.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.util.image.ImageLoader;

import java.util.ArrayList;

/**
 * Grid cells of series (picture and name), as the model page recommends them.
 */
public class BrandAdapter extends BaseQuickAdapter<Brand, BaseViewHolder> {

    public BrandAdapter(ArrayList<Brand> data) {
        super(R.layout.item_brand_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Brand item) {
        helper.setText(R.id.tv_name, item.getName());
        // convert runs on every bind, so a recycled cell gets a fresh picture request for its new
        // item.
        ImageLoader.getInstance().loadImage((ImageView) helper.getView(R.id.iv_pic), item.getPicUrl());
    }
}
