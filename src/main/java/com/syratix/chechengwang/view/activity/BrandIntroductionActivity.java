/*
 * Shows a brand's story text and a three-column grid of recommended series. initView reads the
 * Brand parcelable from the PARAM_TYPE_ID extra, titles the toolbar with its name and requests the
 * introduction by the brand's id. The response fills the text and, when its list is non-empty, the
 * grid. Tapping a grid item opens CarSeriesActivity for that item's id. mBrand is set in initView
 * before loadIntroduction reads it, so that extra is needed from the start.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.BrandIntroduction;
import com.syratix.chechengwang.bean.request.BrandIntroductionReq;
import com.syratix.chechengwang.bean.response.BrandIntroductionResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.view.adapter.RecommendSeriesAdapter;
import com.syratix.commonlib.utils.ToastUtil;
import com.syratix.commonlib.view.divider.DividerBuilder;
import com.syratix.commonlib.view.divider.SimpleItemDecoration;

import java.util.ArrayList;

public class BrandIntroductionActivity extends BaseToolbarActivity {
    @Bind(R.id.brand_introduction)
    TextView mBrandIntroduction;
    @Bind(R.id.rv)
    RecyclerView rvRecommendSeries;
    /**
     * Holds the brand passed in the intent; its name titles the toolbar and its id goes into the
     * request.
     */
    private Brand mBrand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_introduction);
    }

    private void showIntroduction(BrandIntroduction brandIntroduction) {
        mBrandIntroduction.setText(brandIntroduction.getBrandStory());
    }

    private void loadIntroduction() {
        BrandIntroductionReq reqParam = new BrandIntroductionReq(mBrand.getId());
        ApiManager.getCommonService().getBrandIntroduction(reqParam).compose(RxHelper.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscribe() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void _onError(String message) {
                        // The error message is shown as a toast as it arrives, with no check for
                        // empty text.
                        ToastUtil.showToast(BrandIntroductionActivity.this, message);
                    }

                    @Override
                    protected void _onNext(Object o) {
                        handleResponse((BrandIntroductionResp) o);
                    }

                    // Both the text and the grid are filled from the same BrandIntroduction object
                    // in the response.
                    protected void handleResponse(BrandIntroductionResp brandIntroductionResp) {
                        showIntroduction(brandIntroductionResp.getBrandIntroduction());
                        showRecommendSeries(brandIntroductionResp.getBrandIntroduction().getRecommendCars());
                    }
                });

    }

    public void showRecommendSeries(ArrayList<Brand> list) {
        // A null or empty list returns before any layout manager or adapter is set, so the grid
        // stays blank.
        if (list == null || list.size() == 0) {
            return;
        }
        RecommendSeriesAdapter adapter = new RecommendSeriesAdapter(list);
        // The grid scrolls vertically with three columns. For example, seven series fill two full
        // rows and put one item on a third row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        // DefaultSpanSizeLookup gives every item a span of 1, so each item takes exactly one of
        // the three columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
        rvRecommendSeries.setLayoutManager(layoutManager);
        // Dividers are drawn between items only; the top and bottom edges are turned off.
        SimpleItemDecoration decoration = new DividerBuilder()
                .divider(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_divider_margin_10, null))
                .showTop(false)
                .showBottom(false)
                .build();
        rvRecommendSeries.addItemDecoration(decoration);
        rvRecommendSeries.setAdapter(adapter);
        rvRecommendSeries.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The instanceof check passes only a Brand item, so a null or other object opens
                // nothing.
                Object tag = adapter.getItem(position);
                if (tag instanceof Brand) {
                    Intent intent = new Intent(BrandIntroductionActivity.this, CarSeriesActivity.class);
                    // The item's id goes under the "id" extra, the same key
                    // AskLowPriceSucceedActivity uses when it opens CarSeriesActivity.
                    intent.putExtra("id", ((Brand) tag).getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initView() {
        mBrand = getIntent().getParcelableExtra("PARAM_TYPE_ID");
        setToolbarTitle(mBrand.getName()).resetLeftIcon();
        loadIntroduction();
    }
}
