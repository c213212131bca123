/*
 * Lists an agency's promotions ten at a time with endless scrolling. Tapping a row opens the
 * detail screen for that promotion. page holds the next page number to request. loadFirstPage
 * resets it to 1, and each successful page with data advances it. A page with fewer than ten items
 * ends loading. For example, 23 promotions arrive as pages of 10, 10 and 3; the third page ends
 * loading and page is then 4.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeffrey.commontoolbar.CommonToolbar;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.response.AgencyPromotionItem;
import com.syratix.chechengwang.repository.AgencyRepository;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.util.StatusViewHelper;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.view.adapter.AgencyPromotionAdapter;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;

import java.util.ArrayList;

public class AgencyPromotionListActivity extends BaseToolbarActivity {
    @Bind(R.id.toolbar)CommonToolbar toolbar;
    @Bind(R.id.rv)RecyclerView rv;
    @Bind(R.id.parent)FrameLayout mParent;
    AgencyPromotionAdapter adapter;
    AgencyRepository agencyRepository;
    /**
     * The next page number to request. It starts at 1, and showFirstPage and showNextPage advance
     * it.
     */
    int page = 1;
    private String agencyId;

    private void loadFirstPage(){
        page = 1;
        agencyRepository.getAgencyPromotionList(agencyId, page, 10)
                    .compose(bindToLifecycle())
                    .compose(RxHelper.<ArrayList<AgencyPromotionItem>>handleResult())
                    .subscribe(new RxSubscribe<ArrayList<AgencyPromotionItem>>() {
                        @Override
                        protected void _onNext(ArrayList<AgencyPromotionItem> agencyPromotionItems) {
                            showFirstPage(agencyPromotionItems);
                        }

                        @Override
                        protected void _onError(String message) {
                            // A failed first load shows the error message in the empty view over
                            // the parent frame.
                            StatusViewHelper.showEmptyView(mParent, message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
    }

    /**
     * Requests the page currently held in page. It is called by the adapter when the list scrolls
     * near its end.
     */
    private void loadNextPage(){
        agencyRepository.getAgencyPromotionList(agencyId, page, 10)
                    .compose(bindToLifecycle())
                    .compose(RxHelper.<ArrayList<AgencyPromotionItem>>handleResult())
                    .subscribe(new RxSubscribe<ArrayList<AgencyPromotionItem>>() {
                        @Override
                        protected void _onNext(ArrayList<AgencyPromotionItem> agencyPromotionItems) {
                            showNextPage(agencyPromotionItems);
                        }

                        @Override
                        protected void _onError(String message) {
                            // page stays the same on failure, so a retry asks for the same page
                            // again.
                            adapter.loadMoreFail();
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
    }

    @Override
    public void initView() {
        // Starts with no data. showFirstPage fills it later.
        adapter = new AgencyPromotionAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        rv.addItemDecoration(DividerFactory.createDividerWithResource(this, R.drawable.shape_divider_normal_left_padding, true, true));
        rv.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the activity's adapter field, which is the one set on rv. It
                // passes the promotion's newsid and agencyId under the extra keys the detail
                // screen reads.
                AgencyPromotionItem item = AgencyPromotionListActivity.this.adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("agency_id", agencyId);
                intent.putExtra("article_id", item.getNewsid());
                CommonUtil.jump(intent, AgencyPromotionListActivity.this, AgencyPromotionDetailActivity.class);
            }
        });

        // This screen reads the key "agencyId", but passes the value on to the detail screen as
        // "agency_id".
        agencyId = getIntent().getStringExtra("agencyId");
        agencyRepository = new AgencyRepository();
        loadFirstPage();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_promotion_list);
        // Binding must come after setContentView, so that the ids resolve in the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * An empty or null result shows the "暂无促销信息" message and ends loading. Otherwise the list
     * replaces any old data and the empty view is removed.
     */
    protected void showFirstPage(ArrayList<AgencyPromotionItem> list){
        if(CheckUtil.isCollectionEmpty(list)){
            StatusViewHelper.showEmptyView(mParent, "暂无促销信息");
            adapter.loadMoreEnd(true);
        }else{
            adapter.setNewData(list);
            StatusViewHelper.removeEmptyView(mParent);
            // Fewer than ten items means the server has no more pages. For example, 7 items end
            // loading here.
            if(list.size() < 10){
                adapter.loadMoreEnd(true);
            }else {
                adapter.loadMoreComplete();
            }
        }
        // page advances even after an empty first page, but loading has already been ended at that
        // point.
        page++;
    }

    /**
     * Appends a further page. An empty page ends loading without advancing page.
     */
    protected void showNextPage(ArrayList<AgencyPromotionItem> list){
        if(CheckUtil.isCollectionEmpty(list)){
            adapter.loadMoreEnd(true);
        }else{
            adapter.addData(list);
            // A short page is the last one. A full page of ten leaves loading open for the next
            // request.
            if(list.size() < 10){
                adapter.loadMoreEnd(true);
            }else{
                adapter.loadMoreComplete();
            }
            page++;
        }
    }
}
