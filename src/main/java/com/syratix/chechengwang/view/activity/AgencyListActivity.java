/*
 * Shows a pull-to-refresh, paged list of dealers filtered by shop type, brand and city, and adds
 * the device position when one is available. initView sets the defaults (the recent city or 北京,
 * and a placeholder brand) and then starts location. The location callback either stores
 * currentLatLng or, on failure, sets locateState to 0. Both paths call reloadAgencies, which asks
 * the presenter for the first page. The presenter answers through showAgencies and appendAgencies,
 * which switch the adapter's load-more state by comparing the row count with totalcount. Brand and
 * city picks arrive through onNewIntent, and AgencyListFragment reads the same filters through
 * getArgs.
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
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.Location;
import com.syratix.chechengwang.contract.AgencyListContract;
import com.syratix.chechengwang.presenter.AgencyPresenter;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.util.DialogUtil2;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.util.RecentCityCache;
import com.syratix.chechengwang.util.StatusViewHelper;
import com.syratix.chechengwang.view.adapter.AgencyAdapter;
import com.syratix.chechengwang.view.fragment.AgencyListFragment;
import com.syratix.chechengwang.widget.TranslationView;
import com.syratix.commonlib.location.BdLocationModel;
import com.syratix.commonlib.location.ICallBack;
import com.syratix.commonlib.location.LocationResult;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AgencyListActivity extends BaseToolbarActivity implements SwipeRefreshLayout.OnRefreshListener,
        AgencyListContract.AgencyListView, AgencyListFragment.ArgsProvider {

    /**
     * Builds a new Args from the filter values as they are when called, so before initView runs
     * the brand and city are null.
     */
    @Override
    public AgencyListFragment.Args getArgs() {
        return new AgencyListFragment.Args(shopType, selectedBrand, selectedCity);
    }

    @Bind(R.id.shop_type)
    RadioGroup mShopType;
    @Bind(R.id.translation_view)
    TranslationView mTranslationView;
    @Bind(R.id.brand)
    TextView mBrand;
    @Bind(R.id.shop)
    TextView mShop;
    @Bind(R.id.agency_show)
    RecyclerView mAgenciesShow;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.parent)
    FrameLayout mParent;
    @Bind(R.id.toolbar)
    CommonToolbar toolbar;
    /**
     * Toolbar entry whose text follows selectedCity. It is created in initView, so onNewIntent
     * depends on initView having run.
     */
    CommonToolbar.TextMenuItem cityMenuItem;

    private Brand selectedBrand;
    private Location selectedCity;
    private BdLocationModel locationModel;
    /**
     * Stays null until the first location fix. While it is null and locateState is 1, any load
     * starts location instead of calling the presenter.
     */
    private LatLng currentLatLng;

    private AgencyAdapter agencyAdapter;

    private void setupRecyclerView() {
        mAgenciesShow.setLayoutManager(new LinearLayoutManager(this));
        // Converts 1dp to pixels for the divider height, so a screen with density 2.0 gets a 2px
        // line.
        mAgenciesShow.addItemDecoration(DividerFactory.createDivider((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()), true, true));
        agencyAdapter = new AgencyAdapter(null);
        mAgenciesShow.setAdapter(agencyAdapter);
        agencyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadAgencies();
            }
        });
        // Handles clicks on a row's children by the child's id. container opens the dealer detail,
        // call asks for confirmation before dialing, and ask_low_price pushes clue id 50 before
        // opening the low-price page.
        mAgenciesShow.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final AgencyNew agency = (AgencyNew) agencyAdapter.getData().get(position);
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.container:
                        intent.putExtra("PARAM_AGENCY_ID", agency.getId());
                        CommonUtil.jump(intent, AgencyListActivity.this, AgencyDetailActivity.class);
                        break;
                    case R.id.call:
                        DialogUtil2.showCallExtensionDialog(AgencyListActivity.this, agency.getServicePhone(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                CommonUtil.call(AgencyListActivity.this, agency.getServicePhone());
                                // The dialog is dismissed only if one was passed in.
                                if (di != null) {
                                    di.dismiss();
                                }
                            }
                        });
                        break;
                    case R.id.ask_low_price:
                        AppDataCache.pushClueId(50);
                        intent.putExtra("PARAM_AGENCY_ID", agency.getId());
                        CommonUtil.jump(intent, AgencyListActivity.this, LowestPriceByAgencyActivity.class);
                        break;
                }
            }
        });
        // Load-more stays off until showAgencies finds that the server has more rows than are
        // shown.
        agencyAdapter.setEnableLoadMore(false);
    }

    // region selected menus
    private int shopType = 1;// 类型（1-4S点,2-综合点）
    // endregion
    private int locateState = 1;//定位

    /**
     * Follows the same branching as reloadAgencies but asks for the next page. If locateState is 1
     * and there is no fix yet, it starts location instead, and the fix that arrives then reloads
     * the first page.
     */
    private void loadAgencies() {
        if (locateState == 1) {
            if (currentLatLng == null) {
                locationModel.startLocation();
            } else {
                // selectedBrand and selectedCity are dereferenced here, so this must not run
                // before initView assigns them.
                presenter.loadNextPage(selectedBrand.getId(), selectedCity.getId(), shopType, currentLatLng);
            }
        } else {
            presenter.loadNextPage(selectedBrand.getId(), selectedCity.getId(), shopType, null);
        }
    }

    /**
     * Created when the field is initialised, with this activity as the presenter's view.
     */
    private AgencyPresenter presenter = new AgencyPresenter(this);

    /**
     * On a fix, this clears the empty view, stores the position and reloads. On an error it sets
     * locateState to 0, and no code here sets it back to 1, so every later load goes out without a
     * position.
     */
    private void initLocation() {
        this.locationModel = new BdLocationModel(this, new ICallBack() {
            public void onLocationResult(LocationResult result) {
                StatusViewHelper.removeEmptyView(mParent);
                currentLatLng = result.getLatLng();
                reloadAgencies();
            }

            @Override
            public void onErrorResponse(Error error) {
                //定位失败
                locateState = 0;
                // locateState is already 0, so this reload calls the presenter directly and does
                // not start location again before it is stopped.
                reloadAgencies();
                locationModel.stopLocation();
            }

            @Override
            public void onReturnData(Object data) {
                // Casts the data to LocationResult, so any other type throws ClassCastException.
                onLocationResult((LocationResult) data);
            }
        }, true);
    }

    private void openCityChooser() {
        Intent intent = new Intent();
        intent.putExtra("FROM", 602);
        CommonUtil.jump(intent, this, ChooseCityActivity.class);
    }

    @Override
    public void showError(String msg) {
        // Null or empty messages produce no toast.
        if (!CheckUtil.isTextEmpty(msg)) {
            ToastUtil.showToast(this, msg);
        }
    }

    @Override
    public void showAgencies(List<AgencyNew> agencies, int totalcount) {
        // When the result is empty, the empty view is shown, the adapter gets a new empty list and
        // load-more is ended.
        if (CheckUtil.isCollectionEmpty(agencies)) {
            StatusViewHelper.showEmptyView(mParent, "暂无相关经销商");
            agencyAdapter.setNewData(new ArrayList<AgencyNew>());
            agencyAdapter.loadMoreEnd();
        } else {
            StatusViewHelper.removeEmptyView(mParent);
            agencyAdapter.setNewData(agencies);
            // If 10 rows are shown and totalcount is 10, load-more ends. If totalcount is 25,
            // load-more is switched on.
            if (agencyAdapter.getData().size() >= totalcount) {
                agencyAdapter.loadMoreEnd(true);
            } else {
                agencyAdapter.loadMoreComplete();
                agencyAdapter.setEnableLoadMore(true);
            }
        }
        // Stops the refresh spinner that reloadAgencies started.
        hideLoading();
    }

    @Override
    public void showHint(String msg) {
        showError(msg);
    }

    @Override
    public void appendAgencies(List<AgencyNew> agencies, int totalcount) {
        // An empty page ends load-more and keeps the rows already shown.
        if (CheckUtil.isCollectionEmpty(agencies)) {
            agencyAdapter.loadMoreEnd();
        } else {
            agencyAdapter.addData(agencies);
            // If 20 rows are shown and 5 are added against a totalcount of 25, the size reaches
            // 25, so load-more ends and is switched off.
            if (agencyAdapter.getData().size() >= totalcount) {
                agencyAdapter.loadMoreEnd(true);
                agencyAdapter.setEnableLoadMore(false);
            } else {
                agencyAdapter.loadMoreComplete();
                agencyAdapter.setEnableLoadMore(true);
            }
        }
        hideLoading();
    }

    @Override
    public void showLoading() {
        // The field can be null after the binder's unbind has run.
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
    public void reloadAgencies() {
        // The spinner is shown before location may be started. It stays on until the presenter
        // calls showAgencies or appendAgencies.
        showLoading();
        if (locateState == 1) {
            if (currentLatLng == null) {
                locationModel.startLocation();
            } else {
                presenter.loadFirstPage(selectedBrand.getId(), selectedCity.getId(), shopType, currentLatLng);
            }
        } else {
            presenter.loadFirstPage(selectedBrand.getId(), selectedCity.getId(), shopType, null);
        }
    }

    @Override
    public void onRefresh() {
        reloadAgencies();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_list);
    }

    @Override
    public void initView() {
        toolbar.setTitle("附近经销商");
        cityMenuItem = new CommonToolbar.TextMenuItem(1, "北京");
        ArrayList<CommonToolbar.MenuItem> right = new ArrayList<>();
        right.add(cityMenuItem);
        toolbar.setRightMenu(right);
        toolbar.setOnMenuClickListener(new com.jeffrey.commontoolbar.OnMenuClickListener() {
            @Override
            public void onMenuClick(int id, View view) {
                openCityChooser();
            }
        });
        initRefreshLayout(mRefreshLayout, this);
        setupRecyclerView();
        Location location = RecentCityCache.getRecentCity();
        // When no recent city is cached, falls back to a fixed default city.
        if (CheckUtil.isNull(location)) {
            selectedCity = new Location("110100", "北京", false);
        } else {
            selectedCity = location;
        }
        cityMenuItem.setText(selectedCity.getName());
        // A placeholder brand whose id "0" is sent to the presenter until the user picks a brand.
        selectedBrand = new Brand("0", "车系");
        mBrand.setText(selectedBrand.getName());
        mShopType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than authorised_shop sets type 2.
                if (checkedId == R.id.authorised_shop) {
                    shopType = 1;
                    mShop.setText("4s店");
                } else {
                    shopType = 2;
                    mShop.setText("综合店");
                }
                mTranslationView.hide();
                reloadAgencies();
            }
        });
        initLocation();
        locationModel.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Ends location updates so no callback arrives after the activity is gone.
        if (locationModel != null) {
            locationModel.stopLocation();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest intent.
        setIntent(intent);
        Brand brand = intent.getParcelableExtra("BRAND");
        Location city = intent.getParcelableExtra("CITY");
        // Each extra is applied only when it is present, and a missing extra keeps the current
        // choice.
        if (!CheckUtil.isNull(brand)) {
            selectedBrand = brand;
            mBrand.setText(brand.getName());
        }
        if (!CheckUtil.isNull(city)) {
            selectedCity = city;
            cityMenuItem.setText(city.getName());
        }
        // Saves the city so that initView starts from it next time, through RecentCityCache.
        if (!CheckUtil.isNull(selectedCity)) {
            RecentCityCache.setRecentCity(selectedCity);
        }
        // Reloads even when neither extra was present.
        reloadAgencies();
    }

    @OnClick({R.id.choose_brand, R.id.choose_shop})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.choose_brand:
                intent.putExtra("PARAM_FROM", "UI_AGENCY_LIST");
                CommonUtil.jump(intent, this, BrandActivity.class);
                break;
            case R.id.choose_shop:
                if (mTranslationView.isShowing()) {
                    mTranslationView.hide();
                } else {
                    mTranslationView.show();
                }
                break;
        }
    }
}
