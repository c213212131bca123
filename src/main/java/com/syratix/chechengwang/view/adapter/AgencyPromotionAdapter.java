/*
 * Shows one row per dealer promotion: its title, its period as start and end joined by "至", and
 * its thumbnail loaded by Glide.
 */
package com.syratix.chechengwang.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.response.AgencyPromotionItem;

import java.util.List;

/**
 * A dealer's promotions: picture, title and the period it runs.
 */
public class AgencyPromotionAdapter extends BaseQuickAdapter<AgencyPromotionItem, BaseViewHolder> {

    public AgencyPromotionAdapter(List<AgencyPromotionItem> data) {
        super(R.layout.item_agency_promotion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgencyPromotionItem item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.time, String.format("%s至%s", item.getStart(), item.getEnd()));
        // The placeholder shows until the thumbnail loads.
        Glide.with(mContext).load(item.getThumb()).placeholder(R.drawable.ic_default_160_120)
                .into((ImageView) helper.getView(R.id.car_img));
    }
}
