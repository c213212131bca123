package com.syratix.chechengwang.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.AgencyNew;

import java.util.List;

/**
 * Dealer rows of a series' dealer list: name, shop type, address and distance, with the row
 * (container), call and ask-price as child clicks.
 */
public class AgencyAdapter2 extends BaseQuickAdapter<AgencyNew, BaseViewHolder> {

    public AgencyAdapter2(List<AgencyNew> data) {
        super(R.layout.item_agency_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgencyNew item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_scope, item.getScopeName())
                .setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_distance, item.getDistance())
                .addOnClickListener(R.id.container)
                .addOnClickListener(R.id.call)
                .addOnClickListener(R.id.ask_low_price);
    }
}
