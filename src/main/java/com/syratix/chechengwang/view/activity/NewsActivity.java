/*
 * Shows a paged, pull-to-refresh list of news items for one car series or car type, filtered by a
 * tab picked from a drop-down popup. initView reads the id from the intent and wires the checkbox
 * to open and close the popup. It then builds the popup and list and starts the first load with
 * tab "115". Requests go through newsPresenter and come back through showItems for the first page,
 * appendItems for later pages, and showHint or showError. tabId, paramId and isSeriesQuery are the
 * query state shared by every request.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.BMapManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.contract.NormalItemContract;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.HomeTabInfo;
import com.syratix.chechengwang.bean.NormalItem;
import com.syratix.chechengwang.presenter.NormalItemPresenterImpl;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.view.adapter.NormalItemAdapter;
import com.syratix.chechengwang.widget.ConditionPopup;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.List;

public class NewsActivity extends BaseToolbarActivity implements NormalItemContract.NormalItemView, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.condition)
    CheckBox mCondition;
    @Bind(R.id.news_show)
    RecyclerView mNewsShow;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private ConditionPopup conditionPopup;
    private HomeTabInfo selectedTab;
    private String tabId;
    private NormalItemAdapter newsAdapter;
    private String paramId;
    private boolean isSeriesQuery = false;
    /**
     * Created at field initialization with this activity as its view, so it exists before onCreate
     * runs.
     */
    private NormalItemContract.NormalItemPresenter newsPresenter = new NormalItemPresenterImpl(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
    }

    private void initConditionPopup() {
        conditionPopup = new ConditionPopup(this);
        // Reloads only when the popup returned a tab whose id differs from tabId. Closing without
        // a choice, or picking the current tab, keeps the list. tabId is already set in initView
        // before the popup can be opened.
        conditionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Unchecking fires the checkbox listener, which calls dismiss on the popup that is
                // already closing.
                mCondition.setChecked(false);
                selectedTab = conditionPopup.getSelectedCar();
                if (selectedTab != null && !tabId.equals(selectedTab.getId())) {
                    mCondition.setText(selectedTab.getName());
                    tabId = selectedTab.getId();
                    showLoading();
                    onRefresh();
                }
            }
        });
    }

    private void initNewsList() {
        newsAdapter = new NormalItemAdapter(null);
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each next-page request uses whatever tab and id are current at that moment.
                newsPresenter.loadNextPage(tabId, paramId, isSeriesQuery);
            }
        });
        mNewsShow.setLayoutManager(new LinearLayoutManager(this));
        mNewsShow.addItemDecoration(DividerFactory.createDividerWithResource(BMapManager.getContext(), R.drawable.shape_divider_normal_left_padding, false, false));
        mNewsShow.setAdapter(newsAdapter);
        mNewsShow.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                NormalItem model = newsAdapter.getData().get(position);
                // ART_TYPE_WE_MEDIA opens WeMediaArticleActivity; every other type opens
                // NormalDetailActivity. Both receive the item id as "id".
                if (model.getArtType() == NormalItem.ART_TYPE_WE_MEDIA) {
                    Intent intent = new Intent();
                    intent.putExtra("id", model.getId());
                    CommonUtil.jump(intent, NewsActivity.this, WeMediaArticleActivity.class);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("id", model.getId());
                    CommonUtil.jump(intent, NewsActivity.this, NormalDetailActivity.class);
                }
                // The item is marked read after the jump, and notifyDataSetChanged redraws every
                // row rather than only the tapped one.
                model.setHaveRead(true);
                newsAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showError(String message) {
        if (!CheckUtil.isTextEmpty(message)) {
            ToastUtil.showToast(this, message);
        }
    }

    @Override
    public void showItems(List<NormalItem> data) {
        hideLoading();
        // The "暂无资讯" empty view is inflated only for the first empty result. Other results set the
        // data and decide paging by size. A page under 10 items, e.g. 7, ends paging with
        // loadMoreEnd(true), which hides the end footer. Exactly 10 calls loadMoreComplete, so
        // scrolling to the bottom requests the next page.
        if (CheckUtil.isCollectionEmpty(data) && newsAdapter.getEmptyView() == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.empty_no_agency, mNewsShow, false);
            TextView mEmpty = (TextView) inflate.findViewById(R.id.tv_empty);
            mEmpty.setText("暂无资讯");
            newsAdapter.setEmptyView(inflate);
            newsAdapter.setNewData(data);
        } else {
            newsAdapter.setNewData(data);
            if (data.size() < 10) {
                newsAdapter.loadMoreEnd(true);
            } else {
                newsAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showHint(String message) {
        showError(message);
        hideLoading();
    }

    @Override
    public void appendItems(List<NormalItem> data) {
        // A non-empty page is appended and paging stays open. An empty page ends paging with the
        // plain loadMoreEnd, not the true flag used in showItems.
        if (!CheckUtil.isCollectionEmpty(data)) {
            newsAdapter.addData(data);
            newsAdapter.loadMoreComplete();
        } else {
            newsAdapter.loadMoreEnd();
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

    @Override
    public void onRefresh() {
        // Both the pull gesture and a tab change come here; the presenter reloads the first page
        // for the current tab and id.
        newsPresenter.setItemSelected(tabId, paramId, isSeriesQuery);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        initRefreshLayout(mRefreshLayout, this);
        String paramSeriesId = intent.getStringExtra("PARAM_CARSERIES_ID");
        String paramCarTypeId = intent.getStringExtra("PARAM_CAR_TYPE_ID");
        // A series id wins when both extras are present; otherwise the car type id is used, even
        // if it is absent.
        if (!CheckUtil.isTextEmpty(paramSeriesId)) {
            paramId = paramSeriesId;
            isSeriesQuery = true;
        } else {
            paramId = paramCarTypeId;
            isSeriesQuery = false;
        }
        setToolbarTitle("资讯").resetLeftIcon();
        // Unchecked before the listener is attached, because conditionPopup is still null until
        // initConditionPopup runs below.
        mCondition.setChecked(false);
        mCondition.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Showing is posted to the view's queue, so the drop-down opens after the
                    // check change has finished.
                    mCondition.post(new Runnable() {
                        @Override
                        public void run() {
                            conditionPopup.showAsDropDown(mCondition);
                        }
                    });
                } else {
                    conditionPopup.dismiss();
                }
            }
        });
        initConditionPopup();
        initNewsList();
        // This default tab id is used for the first load and is what the popup's choice is
        // compared against on dismiss.
        tabId = "115";
        // The spinner is turned on explicitly, because calling onRefresh directly does not start
        // SwipeRefreshLayout's own indicator.
        showLoading();
        onRefresh();
    }
}
