/*
 * Binds each related series into an item_relate_car row with name, guide price and a Glide-loaded
 * picture, and exposes its ask-price button as a child click.
 */
package com.syratix.chechengwang.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.response.AskPriceResp;

import java.util.List;

/**
 * Related series after a price request: picture, name, guide price and an ask button (child click).
 */
public class RelateCarAdapter extends BaseQuickAdapter<AskPriceResp.RelateCar, BaseViewHolder> {

    public RelateCarAdapter(List<AskPriceResp.RelateCar> data) {
        super(R.layout.item_relate_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskPriceResp.RelateCar item) {
        // Registering tv_ask_price as a child click sends its taps to the adapter's item-child
        // click listener rather than to the row click, so the host can tell which series was asked
        // about.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.price, item.getZhidaoprice())
                .addOnClickListener(R.id.tv_ask_price);
        // Glide shows the placeholder drawable until the picture loads.
        Glide.with(mContext).load(item.getPicurl()).placeholder(R.drawable.ic_default_160_120)
                .into((ImageView) helper.getView(R.id.car_img));
    }
}
