/*
 * Turns each CarSeries of a CarSeriesByFactoryResp into an item_series_row row. typename becomes
 * the name, price is shown as given, and picurl is loaded into iv through the ImageLoader
 * singleton.
 */
package com.syratix.chechengwang.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.response.CarSeriesByFactoryResp;
import com.syratix.chechengwang.util.image.ImageLoader;

import java.util.List;

/**
 * Series rows of one manufacturer: picture, name, price range.
 */
public class CarSeriesByFactoryAdapter extends BaseQuickAdapter<CarSeriesByFactoryResp.CarSeries, BaseViewHolder> {
    public CarSeriesByFactoryAdapter(List<CarSeriesByFactoryResp.CarSeries> data) {
        super(R.layout.item_series_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSeriesByFactoryResp.CarSeries item) {
        // The price string is shown unchanged with no unit added, unlike the 万 suffix in
        // CarListAdapter2.
        helper.setText(R.id.tv_name, item.getTypename()).setText(R.id.tv_price, item.getPrice());
        ImageLoader.getInstance().loadImage((ImageView) helper.getView(R.id.iv), item.getPicurl());
    }
}
