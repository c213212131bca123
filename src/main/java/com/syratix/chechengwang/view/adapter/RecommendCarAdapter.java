/*
 * Binds each dealer car into an item_recommend_car row: a name joined from type and car names, the
 * dealer price, a struck-through guide price and a picture loaded through Glide.
 */
package com.syratix.chechengwang.view.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.response.AgencyDetailResp;
import com.syratix.commonlib.utils.AppUtil;

import java.util.List;

/**
 * A dealer's cars: picture, series and model name, the dealer's price and the guide price struck
 * through.
 */
public class RecommendCarAdapter extends BaseQuickAdapter<AgencyDetailResp.RecommendCar, BaseViewHolder> {

    public RecommendCarAdapter(List<AgencyDetailResp.RecommendCar> data) {
        super(R.layout.item_recommend_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgencyDetailResp.RecommendCar item) {
        // The dealer price goes through AppUtil.formatMoney, while a guide price of 15.98 shows as
        // 指导价:15.98万.
        helper.setText(R.id.car_name, String.format("%s %s", item.getTypename(), item.getCarname()))
                .setText(R.id.price, AppUtil.formatMoney(item.getShowprice()))
                .setText(R.id.fac_price, String.format("指导价:%s万", item.getFacprice()));
        TextView facPrice = helper.getView(R.id.fac_price);
        // setFlags replaces all paint flags, so anti-aliasing is added back alongside
        // strike-through; doing it on every bind keeps recycled rows struck.
        facPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Glide shows the placeholder until the picture arrives.
        Glide.with(mContext).load(item.getPicurl()).placeholder(R.drawable.ic_default_160_120)
                .into((ImageView) helper.getView(R.id.car_img));
    }
}
