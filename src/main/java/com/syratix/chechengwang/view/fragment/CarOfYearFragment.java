/*
 * newInstance packs a RealCarOfYear into the arguments under "year". onCreateView unpacks it and
 * builds the whole list from year.getCars(): a BaseQuickAdapter for the rows, a DividerDecoration
 * that draws the headers from the same list, and a line divider. A tap looks up the car at the
 * tapped position and passes it to the host activity, which must be ChooseCarTypeActivity.
 */
package com.syratix.chechengwang.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.Car;
import com.syratix.chechengwang.bean.RealCarOfYear;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.view.activity.ChooseCarTypeActivity;
import com.syratix.chechengwang.widget.DividerDecoration;

/**
 * The trims of one model year, under engine headers; a tap hands the car to ChooseCarTypeActivity.
 */
public class CarOfYearFragment extends Fragment {

    public static CarOfYearFragment newInstance(RealCarOfYear year) {
        CarOfYearFragment fragment = new CarOfYearFragment();
        Bundle args = new Bundle();
        args.putParcelable("year", year);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rv = (RecyclerView) inflater.inflate(R.layout.fragment_car_of_year, container, false);
        RealCarOfYear year = getArguments().getParcelable("year");
        // The info line joins gearbox and driving mode with a space. The price gets "万" (ten
        // thousand) appended, so a factory price of 15.98 shows as "15.98万".
        final BaseQuickAdapter<Car, BaseViewHolder> adapter = new BaseQuickAdapter<Car, BaseViewHolder>(R.layout.item_car_of_year, year.getCars()) {
            @Override
            protected void convert(BaseViewHolder helper, Car item) {
                helper.setText(R.id.tv_name, item.getCarName())
                        .setText(R.id.tv_info, item.getGearbox() + " " + item.getDrivingMode())
                        .setText(R.id.tv_price, item.getFactoryPrice() + "万");
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The decoration is given the same car list as the adapter. Header sizes are converted to
        // pixels and truncated by the int cast: 28dp is 56px at density 2.0, and 13sp also scales
        // with the user's font setting.
        rv.addItemDecoration(new DividerDecoration(getContext(), year.getCars())
                .setHeaderHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics()))
                .setHeaderTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()))
                .setHeaderTextColor(getResources().getColor(R.color.text_black)));
        rv.addItemDecoration(DividerFactory.createDividerWithResource(getContext(), R.drawable.shape_divider_normal_left_padding, false, false));
        rv.setAdapter(adapter);
        // The cast throws if another activity hosts this fragment. position indexes
        // adapter.getData(), the same list the rows were bound from.
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View view, int position) {
                ((ChooseCarTypeActivity) getActivity()).handleCarSelected(adapter.getData().get(position));
            }
        });
        return rv;
    }
}
