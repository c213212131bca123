/*
 * Lets the user pick one car type for a price request. initView reads the sellable types and the
 * selected id from the intent and lists them, with the selected one colored blue. A tap returns
 * the chosen CarType to the caller as a RESULT_OK result and finishes. The caller has to start
 * this screen for a result to receive it.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.CarType;
import com.syratix.chechengwang.util.DividerFactory;

import java.util.List;

/**
 * 选择车型 for a price request: lists PARAM_SELLABLE_CAR_TYPES with PARAM_SELECTED_CAR_ID marked and
 * returns the tapped one as PARAM_CAR_TYPE with RESULT_OK.
 */
public class ChooseCarTypeForLowPriceActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_car_type_for_low_price);
    }

    @Override
    public void initView() {
        setTitleAndLeftIcon("选择车型");
        // final so the adapter's convert can compare each row's id with it.
        final String selectedId = getIntent().getStringExtra("PARAM_SELECTED_CAR_ID");
        List<CarType> carTypes = getIntent().getParcelableArrayListExtra("PARAM_SELLABLE_CAR_TYPES");
        RecyclerView list = (RecyclerView) findViewById(R.id.car_type_show);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(DividerFactory.createDefaultDivider(this));
        list.setAdapter(new BaseQuickAdapter<CarType, BaseViewHolder>(R.layout.item_pop_up_choose, carTypes) {
            @Override
            protected void convert(BaseViewHolder helper, CarType item) {
                // With no selected id, or a row whose id is null, the row stays black; only an
                // equal id turns blue.
                helper.setText(R.id.tv, item.getName()).setTextColor(R.id.tv, getResources().getColor(
                        item.getId() != null && item.getId().equals(selectedId) ? R.color.blue : R.color.text_black));
            }
        });
        list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter comes in raw-typed, hence the cast; CarType travels back as a
                // Parcelable, as it arrived.
                setResult(RESULT_OK, new Intent().putExtra("PARAM_CAR_TYPE", (CarType) adapter.getData().get(position)));
                finish();
            }
        });
    }
}
