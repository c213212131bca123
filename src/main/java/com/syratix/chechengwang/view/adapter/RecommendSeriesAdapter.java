/*
 * Binds each Brand into an item_series_grid cell showing the series name, its price text and its
 * picture through the shared ImageLoader.
 */
package com.syratix.chechengwang.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.util.image.ImageLoader;

import java.util.List;

/**
 * Grid cells of series: picture, name, price range.
 */
public class RecommendSeriesAdapter extends BaseQuickAdapter<Brand, BaseViewHolder> {
    public RecommendSeriesAdapter(List<Brand> data) {
        super(R.layout.item_series_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Brand item) {
        // The price is shown as the Brand provides it, with no formatting here.
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_price, item.getPrice());
        ImageLoader.getInstance().loadImage((ImageView) helper.getView(R.id.iv), item.getPicUrl());
    }
}
