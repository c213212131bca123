/*
 * Binds each Brand item to an item_car_series row: the name goes to tv_name, the price string to
 * price, and the picture URL to car_img through the ImageLoader singleton.
 */
package com.syratix.chechengwang.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.util.image.ImageLoader;

import java.util.List;

/**
 * Series rows (picture, name, guide price), used for a brand's series and for found series.
 */
public class CarSeriesAdapter extends BaseQuickAdapter<Brand, BaseViewHolder> {
    public CarSeriesAdapter(List<Brand> data) {
        super(R.layout.item_car_series, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Brand item) {
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.price, item.getPrice());
        // No cast is written here, so this relies on the generic return type of
        // BaseViewHolder.getView.
        ImageLoader.getInstance().loadImage(helper.getView(R.id.car_img), item.getPicUrl());
    }
}
