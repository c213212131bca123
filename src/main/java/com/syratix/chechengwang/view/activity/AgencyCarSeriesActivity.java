/*
 * Lets the user pick one car from a dealer's car series. The screen reads PARAM_AGENCY_ID from its
 * intent, fetches that dealer's series through AgencyRepository, and lists them. Tapping a series
 * opens a popup with that series' cars. Choosing a car returns it under PARAM_AGENCY_CAR with
 * RESULT_OK and closes the screen. initView builds the list and the popup before starting the
 * load, because the click and result code relies on adapter and carPopup.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.AgencyCarSeries;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.AgencyRepository;
import com.syratix.chechengwang.view.decoration.SeriesDividerProvider;
import com.syratix.chechengwang.view.adapter.AgencyCarSeriesAdapter;
import com.syratix.chechengwang.widget.AgencyCarPopupWindow;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.ToastUtil;
import com.syratix.commonlib.view.divider.SimpleItemDecoration;

import java.util.List;

public class AgencyCarSeriesActivity extends BaseToolbarActivity {

    @Bind(R.id.car_series_show)
    RecyclerView mCarSeriesShow;

    private AgencyCarSeriesAdapter adapter;

    private AgencyCarPopupWindow carPopup;

    private AgencyRepository repository = new AgencyRepository();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agecy_car_series);
    }

    private void loadSeries(String agency) {
        // handleResult turns the response into data or an error message. bindToLifecycle ties the
        // subscription to this activity's lifecycle so it does not keep delivering after the
        // activity is gone.
        repository.getAgencyCarSeries(agency)
                .compose(RxHelper.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscribe() {
                    @Override
                    protected void _onError(String message) {
                        showError(message);
                    }

                    @Override
                    protected void _onNext(Object data) {
                        // The cast is unchecked, so data must be a List of AgencyCarSeries or a
                        // ClassCastException follows when items are read.
                        showSeries((List<AgencyCarSeries>) data);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * setNewData replaces the whole list. Each load therefore shows only the latest result.
     */
    protected void showSeries(List<AgencyCarSeries> seriesList) {
        adapter.setNewData(seriesList);
    }

    /**
     * An empty message shows no toast.
     */
    private void showError(String msg) {
        if (!CheckUtil.isTextEmpty(msg)) {
            ToastUtil.showToast(this, msg);
        }
    }

    private void initRecyclerView() {
        mCarSeriesShow.setLayoutManager(new LinearLayoutManager(this));

        mCarSeriesShow.addItemDecoration(new SimpleItemDecoration(new SeriesDividerProvider()));

        // The adapter field is assigned inline. The click listener below reads its data by
        // position.
        mCarSeriesShow.setAdapter(adapter = new AgencyCarSeriesAdapter(null));

        mCarSeriesShow.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The position i indexes the adapter's current data, so the car list matches the
                // tapped row.
                List<AgencyCarSeries> dataList = adapter.getData();
                carPopup.show();
                // The popup is shown first and then given the tapped series' car list.
                carPopup.setData(dataList.get(i).getCarlist());
            }
        });
    }

    private void initPopupWindow() {
        carPopup = new AgencyCarPopupWindow(this);
        carPopup.setListener(new AgencyCarPopupWindow.OnAgencyCarSelectListener() {
            @Override
            public void onSelected(AgencyCarSeries.AgencyCar car) {
                Intent data = new Intent();
                data.putExtra("PARAM_AGENCY_CAR", car);
                // The caller receives the chosen car in the result intent under PARAM_AGENCY_CAR.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        setTitleAndLeftIcon("选择车系");
        initRecyclerView();
        initPopupWindow();
        String agency = getIntent().getStringExtra("PARAM_AGENCY_ID");
        loadSeries(agency);
    }

}
