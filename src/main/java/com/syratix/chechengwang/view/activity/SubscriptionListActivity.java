/*
 * Lists the user's subscribed publishers and opens the author page for a tapped one. onCreate sets
 * up the list and its click handling, and onResume reloads the publishers each time the screen
 * shows, so the list is fetched again after returning from an author page. The model's stream
 * hands the list to the adapter, and an empty result puts an empty-state view on the parent
 * layout.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.contract.WeMediaContract;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.WeMediaPublisher;
import com.syratix.chechengwang.repository.SubscriptionModelImpl;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.util.StatusViewHelper;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.view.adapter.PublisherListAdapter;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.List;

import rx.Subscriber;

public class SubscriptionListActivity extends BaseToolbarActivity{

    @Bind(R.id.subscription_show)
    RecyclerView mSubscriptionShow;
    @Bind(R.id.parent)
    FrameLayout mParent;

    /**
     * Source of the publisher list read by loadSubscriptions.
     */
    private WeMediaContract.WeMediaModel model = new SubscriptionModelImpl();
    private PublisherListAdapter adapter;

    /**
     * The request is tied to the activity's lifecycle; each result replaces the whole list.
     */
    private void loadSubscriptions() {
        model.getPublishers()
                .compose(RxHelper.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load only shows the error's message; the list keeps what it
                        // had.
                        ToastUtil.showToast(SubscriptionListActivity.this, e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(Object data) {
                        // The stream is untyped, so the value is cast to the publisher list here.
                        showPublishers((List<WeMediaPublisher>)data);
                    }

                    public void showPublishers(List<WeMediaPublisher> list) {
                        // The data is set before the empty check, so a null or empty result also
                        // clears old rows.
                        adapter.setNewData(list);
                        if (CheckUtil.isCollectionEmpty(list)) {
                            // The empty view is removed again once a later load returns
                            // publishers.
                            StatusViewHelper.showEmptyView(mParent, "暂无订阅");
                        } else {
                            StatusViewHelper.removeEmptyView(mParent);
                        }
                    }
                });
    }


    @Override
    public void initView() {
        // Sets the screen title and the left icon.
        setTitleAndLeftIcon("我的订阅");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcription_list);
        // The layout is set just above, so the bound views exist before they are configured here.
        mSubscriptionShow.setLayoutManager(new LinearLayoutManager(this));
        mSubscriptionShow.addItemDecoration(DividerFactory.createDividerWithResource(this, R.drawable.shape_divider_normal_left_padding, false, false));
        mSubscriptionShow.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter field is read at tap time, so the adapter only has to be set before
                // the first tap.
                WeMediaPublisher publisher = SubscriptionListActivity.this.adapter.getData().get(position);
                Intent intent = new Intent();
                // The id is sent as a string, which SubscriptionDetailActivity parses back to a
                // long.
                intent.putExtra(SubscriptionDetailActivity.AUTHOR_ID_EXTRA, "" + publisher.getId());
                CommonUtil.jump(intent, SubscriptionListActivity.this, SubscriptionDetailActivity.class);
            }
        });
        mSubscriptionShow.setAdapter(adapter = new PublisherListAdapter(null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first showing.
        loadSubscriptions();
    }
}
