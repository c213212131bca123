/*
 * Lists dealers filtered by one brand and one city, with pull-to-refresh and paging. initView sets
 * the default filters and calls onRefresh; that reaches loadAgencies and the presenter's
 * first-page request. The presenter answers through the AgencyListView callbacks: showAgencies
 * replaces the list, appendAgencies adds a page, and showHint and showError toast a message. The
 * adapter's load-more event calls loadMore for the next page. The choose buttons open city and
 * brand pickers, and onNewIntent takes any CITY or BRAND extra and reloads. The city and brand
 * fields are shared by every request, so they must be set before the first load.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.BMapManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.AgencyNew;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.Location;
import com.syratix.chechengwang.contract.AgencyListContract;
import com.syratix.chechengwang.presenter.AgencyPresenter;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.util.RecentCityCache;
import com.syratix.chechengwang.view.adapter.AgencyAdapter;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.List;

/**
 * 经销商列表
 */
public class AgencyActivity extends BaseToolbarActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, AgencyListContract.AgencyListView {

    @Bind(R.id.city)
    TextView mCity;

    @Bind(R.id.brand)
    TextView mBrand;

    @Bind(R.id.agency_show)
    RecyclerView mAgencyShow;

    @Bind(R.id.choose_brand)
    View mChooseBrand;

    @Bind(R.id.choose_city)
    View mChooseCity;

    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * This is the current city filter, and its id goes into every page request.
     */
    private Location city;

    /**
     * This is the current brand filter. initView starts it as a Brand named 全部品牌, and a BRAND
     * extra in onNewIntent replaces it.
     */
    private Brand brand;

    private AgencyAdapter adapter;

    /**
     * The presenter is built with this activity as its view, so its results arrive through the
     * AgencyListView methods below.
     */
    private AgencyPresenter presenter = new AgencyPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return it instead of the one that
        // first started the activity.
        setIntent(intent);
        Location city = intent.getParcelableExtra("CITY");
        // A missing CITY or BRAND extra leaves the current selection unchanged; the list reloads
        // for the selection.
        if (!CheckUtil.isNull(city)) {
            mCity.setText(city.getName());
            this.city = city;
        }
        Brand brand = intent.getParcelableExtra("BRAND");
        if (!CheckUtil.isNull(brand)) {
            mBrand.setText(brand.getName());
            this.brand = brand;
        }
        loadAgencies();
    }

    private void initAdapter() {
        mAgencyShow.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data. showAgencies fills it through setNewData.
        adapter = new AgencyAdapter(null);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        mAgencyShow.setAdapter(adapter);

        mAgencyShow.addItemDecoration(DividerFactory.createDividerWithResource(BMapManager.getContext(), R.drawable.shape_divider_normal_left_padding, false, false));
    }

    /**
     * brand and city are dereferenced here, so calling this before initView has set them throws a
     * NullPointerException. The last two arguments are always 0 and null.
     */
    private void loadAgencies() {
        presenter.loadFirstPage(brand.getId(), city.getId(), 0, null);
    }

    /**
     * It uses the same filters as the first page. A filter change made while scrolling therefore
     * applies to the next page request too.
     */
    private void loadMore() {
        presenter.loadNextPage(brand.getId(), city.getId(), 0, null);
    }

    @Override
    public void showError(String msg) {
        // An empty message shows no toast.
        if (!CheckUtil.isTextEmpty(msg)) {
            ToastUtil.showToast(this, msg);
        }
    }

    @Override
    public void showAgencies(List<AgencyNew> agencies, int total) {
        adapter.setNewData(agencies);
        // For example, if total is 25 and 25 rows are loaded, load-more ends. With 10 rows loaded
        // it completes and stays enabled for the next page.
        if (adapter.getData().size() >= total) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
        hideLoading();
    }

    @Override
    public void showHint(String hint) {
        // A hint is toasted like an error but also stops the refresh spinner; showError alone
        // leaves the spinner running.
        showError(hint);
        hideLoading();
    }

    @Override
    public void appendAgencies(List<AgencyNew> agencies, int total) {
        adapter.addData(agencies);
        // An empty page ends load-more even when the count is below total. For example, with 20 of
        // 30 loaded, an empty page stops further requests instead of retrying forever.
        if (agencies.isEmpty() || adapter.getData().size() >= total) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
        hideLoading();
    }

    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        loadAgencies();
    }

    @Override
    public void initView() {
        setToolbarTitle("经销商").resetLeftIcon();

        initRefreshLayout(mRefreshLayout, this);
        initAdapter();
        mChooseBrand.setOnClickListener(this);
        mChooseCity.setOnClickListener(this);
        // Default brand filter, used until a BRAND extra replaces it.
        brand = new Brand("", "全部品牌");
        // It prefers the recently cached city. When there is none, it falls back to 北京 with code
        // 110100.
        Location city = RecentCityCache.getRecentCity();
        if (CheckUtil.isNull(city)) {
            this.city = new Location("110100", "北京", false);
        } else {
            this.city = city;
        }
        mCity.setText(this.city.getName());
        mBrand.setText(brand.getName());
        // onRefresh is called directly rather than by a swipe, and SwipeRefreshLayout does not
        // show its spinner in that case. So the spinner is switched on by hand first.
        showLoading();
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_city:
                Intent intent = new Intent();
                // The FROM extra is set to 605 for ChooseCityActivity. onNewIntent reads a CITY
                // extra when this activity receives a new intent.
                intent.putExtra("FROM", 605);
                CommonUtil.jump(intent, this, ChooseCityActivity.class);
                break;
            case R.id.choose_brand:
                CommonUtil.jump(this, BrandActivity.class);
                break;
        }
    }
}
