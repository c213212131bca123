package com.syratix.chechengwang.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.AgencyCarSeries;

import java.util.List;

/**
 * One row per item, fed either a dealer's series (AgencyCarSeries, with an arrow to its cars) or
 * the cars of one series (AgencyCarSeries.AgencyCar).
 */
public class AgencyCarSeriesAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public AgencyCarSeriesAdapter(List<T> data) {
        super(R.layout.item_agency_car_series, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        boolean series = item instanceof AgencyCarSeries;
        helper.setText(R.id.name, series ? ((AgencyCarSeries) item).getTypename() : ((AgencyCarSeries.AgencyCar) item).getCarname())
                .setVisible(R.id.indicator_arrow, series);
    }
}
