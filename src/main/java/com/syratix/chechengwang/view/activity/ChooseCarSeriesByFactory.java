/*
 * Shows the car series a factory makes, fetched from the server by factory id. initView sets up
 * the list and its adapter, reads the factory id and name from the launching intent and starts the
 * request. The response then fills the brand header and the adapter through showFactory. Tapping a
 * series opens CarSeriesActivity with that series' type id. Tapping the brand introduction area
 * opens BrandIntroductionActivity, but only once a response has supplied the brand. The adapter
 * must exist before a response arrives, which holds because loadSeries is called only at the end
 * of initView.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.response.CarSeriesByFactoryResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.view.adapter.CarSeriesByFactoryAdapter;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ChooseCarSeriesByFactory extends BaseToolbarActivity {

    @Bind(R.id.brand_img)
    ImageView mBrandImg;
    @Bind(R.id.brand_name)
    TextView mBrandName;
    @Bind(R.id.brand_introduction)
    RelativeLayout mBrandIntroduction;
    @Bind(R.id.car_series_show)
    RecyclerView mCarSeriesShow;
    @Bind(R.id.factory_name)
    TextView mFactoryName;

    /**
     * Intent extra keys that callers use to pass the factory id and display name; both are read in
     * initView.
     */
    public static String factoryIdParam = "PARAM_FACTORY_ID";
    public static String factoryNameParam = "PARAM_FACTORY_NAME";
    /**
     * Null until the first successful response; onViewClicked does nothing while it is null.
     */
    private CarSeriesByFactoryResp.Brand brand;
    private CarSeriesByFactoryAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_car_sery_by_factory);
    }

    /**
     * The brand name and image come from the response's brand, while the series list replaces
     * whatever the adapter held before.
     */
    private void showFactory(CarSeriesByFactoryResp resp){
        brand = resp.getBrand();
        mBrandName.setText(brand.getBrandname());
        Glide.with(this).load(brand.getPicurl()).into(mBrandImg);

        adapter.setNewData(resp.getCarSeries());
    }

    private void loadSeries(String factoryId){
        Map<String, String> map = new HashMap<>();
        map.put("facId", factoryId);
        // The server expects the factory id under the key facId; the result passes through
        // RxHelper.handleResult before reaching the subscriber, and bindToLifecycle ties the
        // subscription to this activity's lifecycle.
        ApiManager.getCommonService().getCarSeriesByFactory(map)
                .compose(RxHelper.<CarSeriesByFactoryResp>handleResult())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscribe<CarSeriesByFactoryResp>() {
                    @Override
                    protected void _onError(String message) {
                        showError(message);
                    }

                    @Override
                    protected void _onNext(CarSeriesByFactoryResp data) {
                        showFactory(data);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void showError(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void initView() {
        setTitleAndLeftIcon("选择车系");

        mCarSeriesShow.setLayoutManager(new LinearLayoutManager(this));
        mCarSeriesShow.addItemDecoration(DividerFactory.createDividerWithResource(this, R.drawable.shape_divider_normal, false, true));
        // Created with no data; showFactory later supplies the list via setNewData.
        adapter = new CarSeriesByFactoryAdapter(null);
        mCarSeriesShow.setAdapter(adapter);
        mCarSeriesShow.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the activity's adapter field, which the callback parameter
                // of the same name would otherwise hide.
                CarSeriesByFactoryResp.CarSeries cs = ChooseCarSeriesByFactory.this.adapter.getData().get(position);
                Intent data = new Intent();
                data.putExtra("id", cs.getTypeid());
                CommonUtil.jump(data, ChooseCarSeriesByFactory.this, CarSeriesActivity.class);
            }
        });

        String factoryId = getIntent().getStringExtra(factoryIdParam);
        String factoryName = getIntent().getStringExtra(factoryNameParam);
        mFactoryName.setText(factoryName);

        loadSeries(factoryId);
    }

    @OnClick(R.id.brand_introduction)
    public void onViewClicked() {
        // Without a loaded brand there is nothing to describe, so the click is ignored; otherwise
        // a Brand built from the response's id and name is passed under PARAM_TYPE_ID.
        if(null != brand){
            Intent data = new Intent();
            Brand b = new Brand(brand.getBrandid(), brand.getBrandname());
            data.putExtra("PARAM_TYPE_ID", b);
            CommonUtil.jump(data, this, BrandIntroductionActivity.class);
        }
    }

}
