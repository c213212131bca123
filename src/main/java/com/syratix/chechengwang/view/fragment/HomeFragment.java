/*
 * The home tab, driven by its presenter. initViews wires the views and asks for the category tabs,
 * showHomeTabs builds one tab per HomeTabInfo, and each tab selection sets the category and loads
 * its first page. Pages arrive through showHomeItems, which replaces the list, or through
 * appendHomeItems for load-more; both decide from the article count whether more pages exist.
 * Swipe refresh, the host's refresh call and load-more requests all go to the presenter, which
 * reports back through showLoading, hideLoading, onRefreshDone and showError.
 */
package com.syratix.chechengwang.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.contract.HomeContract;
import com.syratix.chechengwang.base.BaseFragment;
import com.syratix.chechengwang.base.Refreshable;
import com.syratix.chechengwang.bean.Banner;
import com.syratix.chechengwang.bean.HomeItem;
import com.syratix.chechengwang.bean.HomeTabInfo;
import com.syratix.chechengwang.bean.NormalItem;
import com.syratix.chechengwang.presenter.HomePresenterImpl;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.view.activity.NormalDetailActivity;
import com.syratix.chechengwang.view.activity.PromotionWebActivity;
import com.syratix.chechengwang.view.activity.WeMediaArticleActivity;
import com.syratix.chechengwang.view.adapter.HomeAdapter;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.ArrayList;

/**
 * The home tab: the category menu on top, the chosen category's banners and articles below.
 */
public class HomeFragment extends BaseFragment implements HomeContract.HomeView, Refreshable,
        SwipeRefreshLayout.OnRefreshListener {
    private TabLayout mHomeTabs;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mHomeShow;
    private HomeAdapter homeAdapter;
    /**
     * The presenter is built with the fragment itself as its view, before initViews has found any
     * widgets.
     */
    private HomePresenterImpl presenter = new HomePresenterImpl(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected void initViews() {
        View root = getView();
        mHomeTabs = (TabLayout) root.findViewById(R.id.home_tabs);
        mRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.refresh_layout);
        mHomeShow = (RecyclerView) root.findViewById(R.id.home_show);
        setTitle(getString(R.string.app_name));
        initRefreshLayout(mRefreshLayout, this);

        // The adapter starts with no data; the first page comes only after a tab is selected.
        homeAdapter = new HomeAdapter(null);
        homeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMoreHome();
            }
        });
        homeAdapter.setOnBannerClickListener(new HomeAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(Banner banner) {
                // A banner without an ad url is treated as an article and opened by id. One with a
                // url opens in PromotionWebActivity, with "needCity" set true.
                if (TextUtils.isEmpty(banner.getAdurl())) {
                    openArticle(banner.getId(), NormalDetailActivity.class);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("url", banner.getAdurl());
                    intent.putExtra("needCity", true);
                    CommonUtil.jump(intent, getContext(), PromotionWebActivity.class);
                }
            }
        });
        mHomeShow.setLayoutManager(new LinearLayoutManager(getContext()));
        mHomeShow.addItemDecoration(DividerFactory.createDividerWithResource(getContext(), R.drawable.shape_divider_normal_left_padding, false, false));
        mHomeShow.setAdapter(homeAdapter);
        mHomeShow.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeItem item = homeAdapter.getItem(position);
                // Only article rows react; other item types ignore the tap. The row is marked read
                // and rebound before its page opens, so it already shows as read on return.
                if (item != null && item.getItemType() == HomeItem.TYPE_ARTICLE) {
                    NormalItem article = item.getArticle();
                    article.setHaveRead(true);
                    homeAdapter.notifyItemChanged(position);
                    openArticle(article.getId(), article.getArtType() == NormalItem.ART_TYPE_WE_MEDIA
                            ? WeMediaArticleActivity.class : NormalDetailActivity.class);
                }
            }
        });

        // The listener is registered before loadHomeTabs, so it sees the selection TabLayout makes
        // itself when the first tab is added to an empty bar. That selection triggers the first
        // loadHome.
        mHomeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the HomeTabInfo set in showHomeTabs.
                presenter.setCategoryId(((HomeTabInfo) tab.getTag()).getId());
                presenter.loadHome();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        presenter.loadHomeTabs();
    }

    private void openArticle(String id, Class<?> activity) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        CommonUtil.jump(intent, getContext(), activity);
    }

    @Override
    public void showHomeTabs(ArrayList<HomeTabInfo> tabs) {
        // Clearing first lets a repeated tabs load replace the bar; the first tab added afterwards
        // is auto-selected, which reloads the list.
        mHomeTabs.removeAllTabs();
        for (HomeTabInfo info : tabs) {
            mHomeTabs.addTab(mHomeTabs.newTab().setText(info.getName()).setTag(info));
        }
    }

    @Override
    public void showHomeItems(ArrayList<HomeItem> items) {
        homeAdapter.setNewData(items);
        // A new category or a refresh starts at the top rather than at the old scroll offset.
        mHomeShow.scrollToPosition(0);
        endIfLastPage(items);
    }

    @Override
    public void appendHomeItems(ArrayList<HomeItem> items) {
        homeAdapter.addData(items);
        endIfLastPage(items);
    }

    @Override
    public void showRecommendItems(ArrayList<HomeItem> items) {
        showHomeItems(items);
    }

    /**
     * A page holds 10 articles, so a shorter one is the last.
     */
    private void endIfLastPage(ArrayList<HomeItem> items) {
        // Only article rows count toward the page size. A page with a banner row and 10 articles
        // counts 10 and leaves load-more open, while 7 articles end it.
        int articles = 0;
        for (HomeItem item : items) {
            if (item.getItemType() == HomeItem.TYPE_ARTICLE)
                articles++;
        }
        if (articles < 10) {
            // true hides the end-of-list footer. An empty page also ends here, since 0 < 10.
            homeAdapter.loadMoreEnd(true);
        } else {
            homeAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefreshDone() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.refreshHome();
    }

    @Override
    public void refresh() {
        presenter.refreshHome();
    }

    @Override
    public void showError(String message) {
        // This marks the pending load-more as failed so the footer offers a retry; an empty
        // message skips the toast.
        homeAdapter.loadMoreFail();
        if (!CheckUtil.isTextEmpty(message)) {
            ToastUtil.showToast(getContext(), message);
        }
    }

    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }
}
