/*
 * Lists dealers for one car series in a chosen city as a paged, pull-to-refresh list, filtered by
 * shop type and ordered by default or by distance. initView reads the series id, picks the recent
 * city or a fallback, installs the radio-group and toolbar listeners and starts a location fix.
 * Every filter change, city pick and location result calls onRefresh, which asks AgencyPresenter
 * for the first page. The adapter's load-more callback asks it for the next page. Results come
 * back through showAgencies, appendAgencies, showError and showHint, which update the adapter and
 * stop the spinner. shopType, sortType, location and city are the state every request reads.
 */
package com.syratix.chechengwang.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeffrey.commontoolbar.CommonToolbar;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.AgencyNew;
import com.syratix.chechengwang.bean.Location;
import com.syratix.chechengwang.contract.AgencyListContract;
import com.syratix.chechengwang.presenter.AgencyPresenter;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.util.DialogUtil2;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.util.RecentCityCache;
import com.syratix.chechengwang.util.StatusViewHelper;
import com.syratix.chechengwang.view.adapter.AgencyAdapter2;
import com.syratix.chechengwang.widget.TranslationView;
import com.syratix.commonlib.location.BdLocationModel;
import com.syratix.commonlib.location.ICallBack;
import com.syratix.commonlib.location.LocationResult;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CarSeriesAgencyActivity extends BaseToolbarActivity implements SwipeRefreshLayout.OnRefreshListener,
        AgencyListContract.AgencyListView {

    @Bind(R.id.shop_type)
    RadioGroup mShopType;
    @Bind(R.id.translation_view)
    TranslationView mTranslationView;
    @Bind(R.id.translation_sort)
    TranslationView mSort;
    @Bind(R.id.sort)
    TextView mSortName;
    @Bind(R.id.shop)
    TextView mShop;
    @Bind(R.id.agency_show)
    RecyclerView mAgenciesShow;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.parent)
    FrameLayout mParent;
    @Bind(R.id.sort_type)
    RadioGroup mSortType;
    @Bind((R.id.toolbar))
    CommonToolbar toolbar;
    private String carSeriesId;
    private Location city;
    private AgencyAdapter2 agencyAdapter;
    /**
     * 1 while the authorised_shop radio is checked, otherwise 2. It is sent with every first-page
     * and next-page request.
     */
    private int shopType = 1;
    /**
     * 0 means default order and 1 means nearest first. With 1, no request is sent until location
     * is non-null.
     */
    private int sortType = 0;
    private BdLocationModel locationModel;
    /**
     * Stays null until the first successful fix. While it is null, nearest-first sorting starts
     * locating instead of loading.
     */
    private LatLng location;
    /**
     * Built with this activity as its view, so results arrive through the AgencyListView methods
     * below.
     */
    private AgencyPresenter presenter = new AgencyPresenter(this);
    /**
     * Right-side toolbar item that shows the current city name. onActivityResult changes its text
     * when a new city is picked.
     */
    CommonToolbar.TextMenuItem menuItem;

    private void initAgencyList() {
        mAgenciesShow.setLayoutManager(new LinearLayoutManager(this));
        // The divider is 1dp converted to pixels for the screen density and truncated to int. For
        // example, 3.0 density gives 3 px and 1.5 gives 1 px.
        mAgenciesShow.addItemDecoration(DividerFactory.createDivider(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()),
                false, false));
        // Starts with no data. showAgencies replaces it through setNewData once the first page
        // arrives.
        agencyAdapter = new AgencyAdapter2(null);
        mAgenciesShow.setAdapter(agencyAdapter);
        agencyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadAgencies();
            }
        });
        mAgenciesShow.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is looked up by its position in the adapter's current data list.
                final AgencyNew agency = agencyAdapter.getData().get(position);
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.container:
                        intent.putExtra("PARAM_AGENCY_ID", agency.getId());
                        CommonUtil.jump(intent, CarSeriesAgencyActivity.this, AgencyDetailActivity.class);
                        break;
                    case R.id.call:
                        // The dialog receives the service number and a listener. When that
                        // listener fires, it dials the same number and then dismisses the dialog
                        // if there is one.
                        DialogUtil2.showCallExtensionDialog(CarSeriesAgencyActivity.this, agency.getServicePhone(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CommonUtil.call(CarSeriesAgencyActivity.this, agency.getServicePhone());
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                        break;
                    case R.id.ask_low_price:
                        // Pushes clue id 50 before opening the lowest-price screen for this
                        // agency.
                        AppDataCache.pushClueId(50);
                        intent.putExtra("PARAM_AGENCY_ID", agency.getId());
                        CommonUtil.jump(intent, CarSeriesAgencyActivity.this, LowestPriceByAgencyActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Same branching as onRefresh, but it calls loadNextPage. With nearest-first sorting and
     * no fix yet, it only starts locating. The location callback then calls onRefresh, so the
     * first page is reloaded instead of a page being appended.
     */
    private void loadAgencies() {
        if (this.sortType == 1) {
            if (this.location == null) {
                this.locationModel.startLocation();
            } else {
                this.presenter.loadNextPage(this.carSeriesId, this.city.getId(), this.shopType, this.location);
            }
        } else {
            this.presenter.loadNextPage(this.carSeriesId, this.city.getId(), this.shopType, null);
        }
    }

    /**
     * The callback below is what turns a location fix or failure into a list reload.
     */
    private void initLocation() {
        this.locationModel = new BdLocationModel(this, new ICallBack() {
            public void onLocationResult(LocationResult result) {
                // A fix clears any empty-state view, stores the coordinates and reloads page one,
                // so a pending nearest-first request now goes out with a location.
                StatusViewHelper.removeEmptyView(mParent);
                CarSeriesAgencyActivity.this.location = result.getLatLng();
                onRefresh();
            }

            @Override
            public void onErrorResponse(Error error) {
                // On failure the screen falls back to default order. Checking an already checked
                // radio fires no change event, so onRefresh is called directly in that case.
                // Otherwise check() triggers the mSortType listener, which sets sortType to 0 and
                // refreshes.
                CarSeriesAgencyActivity.this.sortType = 0;
                if (mSortType.getCheckedRadioButtonId() == R.id.default_sort) {
                    onRefresh();
                } else {
                    mSortType.check(R.id.default_sort);
                }
                // Location updates stop after an error. A later nearest-first refresh starts them
                // again as long as location is still null.
                locationModel.stopLocation();
            }

            @Override
            public void onReturnData(Object data) {
                // Data from the generic callback is cast to LocationResult, so any other type
                // throws ClassCastException here.
                onLocationResult((LocationResult) data);
            }
        }, true);
    }

    /**
     * Request code 2 is what onActivityResult matches. The FROM value is passed to the picker as
     * is.
     */
    private void chooseCity() {
        Intent intent = new Intent();
        intent.putExtra("FROM", 604);
        intent.setClass(this, ChooseCityActivity.class);
        startActivityForResult(intent, 2);
    }

    @Override
    public void showError(String errorMessage) {
        // Empty or null messages are dropped so no blank toast appears.
        if (!CheckUtil.isTextEmpty(errorMessage)) {
            ToastUtil.showToast(this, errorMessage);
        }
    }

    @Override
    public void showAgencies(List<AgencyNew> agencies, int totalCount) {
        // An empty first page shows the empty-state text, clears the rows and ends paging, so
        // load-more cannot fire on an empty list.
        if (CheckUtil.isCollectionEmpty(agencies)) {
            StatusViewHelper.showEmptyView(mParent, "暂无相关经销商");
            agencyAdapter.setNewData(new ArrayList<AgencyNew>());
            agencyAdapter.loadMoreEnd();
        } else {
            StatusViewHelper.removeEmptyView(mParent);
            agencyAdapter.setNewData(agencies);
            // Paging ends once the loaded rows reach totalCount. For example, 20 rows with
            // totalCount 20 ends it, while 20 with 35 keeps load-more active.
            if (this.agencyAdapter.getData().size() >= totalCount) {
                this.agencyAdapter.loadMoreEnd(true);
            } else {
                this.agencyAdapter.loadMoreComplete();
            }
        }
        // The spinner is stopped in both branches, whether or not rows arrived.
        hideLoading();
    }

    @Override
    public void showHint(String hint) {
        // Hints use the same path as errors: a toast, and only when the text is not empty.
        showError(hint);
    }

    @Override
    public void appendAgencies(List<AgencyNew> list, int totalCount) {
        // An empty next page ends paging and leaves the rows already shown unchanged.
        if (CheckUtil.isCollectionEmpty(list)) {
            this.agencyAdapter.loadMoreEnd(true);
        } else {
            this.agencyAdapter.addData(list);
            // The check counts all loaded rows, not just this page. For example, 20 existing plus
            // 15 new against totalCount 35 ends paging.
            if (this.agencyAdapter.getData().size() >= totalCount) {
                this.agencyAdapter.loadMoreEnd(true);
            } else {
                this.agencyAdapter.loadMoreComplete();
            }
        }
        hideLoading();
    }

    @Override
    public void showLoading() {
        // The null check covers presenter callbacks that arrive while the view field is unset,
        // before bind or after unbind.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // With nearest-first order and no fix, no request is sent here. The location callback
        // calls onRefresh again when a fix or an error arrives.
        showLoading();
        if (this.sortType == 1) {
            if (this.location == null) {
                this.locationModel.startLocation();
            } else {
                // city is non-null here, because initView sets it before any listener can refresh
                // and onActivityResult only replaces it with a non-null value.
                this.presenter.loadFirstPage(this.carSeriesId, this.city.getId(), this.shopType, this.location);
            }
        } else {
            this.presenter.loadFirstPage(this.carSeriesId, this.city.getId(), this.shopType, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the picker started by chooseCity is handled. A cancelled pick
        // changes nothing and does not reload.
        if (2 == requestCode && resultCode == RESULT_OK) {
            Location result = data.getParcelableExtra("city_out");
            if (!CheckUtil.isNull(result)) {
                city = result;
                menuItem.setText(result.getName());
            }
            // The current city is saved as the recent city whether it changed or not, so initView
            // starts with it on the next opening.
            if (!CheckUtil.isNull(city)) {
                RecentCityCache.setRecentCity(city);
            }
            // The list reloads even when the result carried no city.
            this.onRefresh();
        }
    }

    @Override
    public void initView() {
        toolbar.setTitle("经销商");
        initRefreshLayout(mRefreshLayout, this);
        this.initAgencyList();
        // The series id from the launching intent is sent unchanged with every request.
        carSeriesId = getIntent().getStringExtra("PARAMS_CAR_SERIES_ID");
        Location recentCity = RecentCityCache.getRecentCity();
        // With no recent city saved, Beijing with code 110100 is used.
        if (CheckUtil.isNull(recentCity)) {
            city = new Location("110100", "北京", false);
        } else {
            city = recentCity;
        }
        // A single text menu item with id 1. A click on any right menu position opens the city
        // picker.
        menuItem = new CommonToolbar.TextMenuItem(1, city.getName());
        ArrayList<CommonToolbar.MenuItem> listPair = new ArrayList<>();
        listPair.add(menuItem);
        toolbar.setRightMenu(listPair);
        toolbar.setOnMenuClickListener(new com.jeffrey.commontoolbar.OnMenuClickListener() {
            @Override
            public void onMenuClick(int position, View view) {
                chooseCity();
            }
        });
        mShopType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than authorised_shop counts as shop type 2.
                if (checkedId == R.id.authorised_shop) {
                    shopType = 1;
                    mShop.setText("4s店");
                } else {
                    shopType = 2;
                    mShop.setText("综合店");
                }
                // The shop panel is closed before the reload.
                mTranslationView.hide();
                onRefresh();
            }
        });
        mSortType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than default_sort selects nearest-first order.
                if (checkedId == R.id.default_sort) {
                    sortType = 0;
                    mSortName.setText("综合排序");
                } else {
                    sortType = 1;
                    mSortName.setText("离我最近");
                }
                // The sort panel is closed before the reload. With nearest-first and no fix yet,
                // onRefresh starts locating instead of loading.
                mSort.hide();
                onRefresh();
            }
        });
        // initLocation must run before startLocation, since onRefresh and loadAgencies use
        // locationModel. The first list load comes from this location attempt's callback, on
        // success or failure.
        this.initLocation();
        this.locationModel.startLocation();
    }

    /**
     * Each button toggles its own panel. If the other panel is open, a click only closes that one,
     * so a click never leaves both panels shown.
     */
    @OnClick({R.id.choose_sort, R.id.choose_shop})
    public void onClick(View view) {

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.choose_sort:
                if (mTranslationView.isShowing()) {
                    mTranslationView.hide();
                } else if (mSort.isShowing()) {
                    mSort.hide();
                } else {
                    mSort.show();
                }
                break;
            case R.id.choose_shop:
                if (mSort.isShowing()) {
                    mSort.hide();
                } else if (mTranslationView.isShowing()) {
                    mTranslationView.hide();
                } else {
                    mTranslationView.show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views and listeners are not touched here; initView sets them up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_series_agency);
    }

    @Override
    protected void onDestroy() {
        // locationModel is null if initView never ran. Otherwise location updates are stopped
        // before the activity is torn down.
        if (this.locationModel != null) {
            this.locationModel.stopLocation();
        }
        super.onDestroy();
    }
}
