package com.syratix.chechengwang.view.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.AgencyNew;

import java.util.List;

/**
 * Dealer rows of a series' dealer list: AgencyAdapter's dealer row, with the distance shown too.
 */
public class AgencyAdapter2 extends AgencyAdapter<AgencyNew> {

    public AgencyAdapter2(List<AgencyNew> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgencyNew item) {
        super.convert(helper, item);
        helper.setText(R.id.tv_distance, item.getDistance());
    }
}
