/*
 * Shows reviews for one car or series and one category in a refreshable, paged list, with a score
 * header added the first time the presenter sends header data. initViews reads carId, cate and the
 * carSeries flag from the arguments, creates the presenter and wires up refresh, load-more and row
 * taps. lazyLoad and swipe refresh both call loadKoubei with true, while load-more calls
 * loadMoreKoubei with false. The presenter answers through the view methods: header, replace,
 * append, messages and the spinner. A WomCarItem posted on EventBus swaps carId and the
 * presenter's series flag. Registration happens in initViews and is undone, together with
 * presenter.release, in onDestroyView.
 */
package com.syratix.chechengwang.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.contract.WordOfMouthContract;
import com.syratix.chechengwang.base.BaseFragment;
import com.syratix.chechengwang.bean.response.WordOfMouthHeadResp;
import com.syratix.chechengwang.model.WomCarItem;
import com.syratix.chechengwang.presenter.WordOfMouthPresenterImpl;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.view.activity.WordOfMouthDetailActivity;
import com.syratix.chechengwang.view.adapter.KoubeiListAdapter;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One review tab of WordOfMouthActivity: the scores (whole-list tab only) over the reviews, with
 * refresh and load-more; a model picked in the popup reloads it; a tap opens the review.
 */
public class WordOfMouthFragment extends BaseFragment implements WordOfMouthContract.WordOfMouthView, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    private View header;
    private KoubeiListAdapter adapter;
    private WordOfMouthPresenterImpl presenter;
    /**
     * Starts from the arguments and is replaced by onCarPicked. Refresh and load-more always use
     * the current value.
     */
    private String carId;
    /**
     * Fixed from the arguments. Every load passes it unchanged.
     */
    private String cate;

    public static WordOfMouthFragment newInstance(String carId, boolean carSeries, String cate) {
        Bundle args = new Bundle();
        args.putString("carId", carId);
        args.putBoolean("carSeries", carSeries);
        args.putString("cate", cate);
        WordOfMouthFragment fragment = new WordOfMouthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_word_of_mouth, container, false);
    }

    @Override
    protected void initViews() {
        carId = getArguments().getString("carId");
        cate = getArguments().getString("cate");
        // Created per view. onDestroyView releases it.
        presenter = new WordOfMouthPresenterImpl(this, getArguments().getBoolean("carSeries"));
        refreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.refresh_layout);
        initRefreshLayout(refreshLayout, this);
        RecyclerView list = (RecyclerView) getView().findViewById(R.id.rv);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(DividerFactory.createDefaultDivider(getContext()));
        list.setAdapter(adapter = new KoubeiListAdapter(null));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current carId, so after a model is picked further pages come for that
                // model.
                presenter.loadMoreKoubei(carId, cate, false);
            }
        });
        list.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent();
                // Passes the tapped review's reputation id under PARAM_WOM_ID.
                intent.putExtra("PARAM_WOM_ID", adapter.getData().get(position).getReputation_id());
                CommonUtil.jump(intent, getContext(), WordOfMouthDetailActivity.class);
            }
        });
        // Paired with the unregister in onDestroyView, so events stop once the views are gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void lazyLoad() {
        // Same request as a swipe refresh, using the carId current at this moment.
        presenter.loadKoubei(carId, cate, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarPicked(WomCarItem item) {
        carId = item.getCar().getCar_id();
        presenter.setCarSeries(item.getCar().isCarSeries());
        if (dataLoaded) {
            presenter.filterByTag(carId, true);
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadKoubei(carId, cate, true);
    }

    @Override
    public void showHeader(WordOfMouthHeadResp data) {
        // The header is inflated and added only once. Later calls only rewrite its texts, so a
        // refresh never stacks a second header. The rank goes through %d and must be an integer
        // type, while the user count goes through %s.
        if (header == null) {
            header = LayoutInflater.from(getContext()).inflate(R.layout.header_word_of_mouth, null);
            adapter.addHeaderView(header);
        }
        ((TextView) header.findViewById(R.id.tv_score)).setText(data.getKb_average());
        ((TextView) header.findViewById(R.id.tv_rank)).setText(String.format("同级排名第%d", data.getRank()));
        ((TextView) header.findViewById(R.id.tv_user_count)).setText(String.format("%s位车主点评", data.getUser_count()));
    }

    @Override
    public void showKoubeiList(List<WordOfMouthHeadResp.KoubeiBean> koubeiBeen) {
        // Replaces the whole list, as after a refresh or a filter.
        adapter.setNewData(koubeiBeen);
    }

    @Override
    public void appendKoubeiList(List<WordOfMouthHeadResp.KoubeiBean> beanList) {
        // When CheckUtil reports the batch empty, paging ends with loadMoreEnd(true). Otherwise
        // the batch is appended and loadMoreComplete lets the next page be requested.
        if (CheckUtil.isCollectionEmpty(beanList)) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.addData(beanList);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showHint(String hint) {
        // Hints use the same toast path as errors.
        showError(hint);
    }

    @Override
    public void showError(String errorMassage) {
        // Skips empty text. It also skips callbacks that arrive while the fragment is detached and
        // getContext() returns null, so no toast is built without a context.
        if (!CheckUtil.isTextEmpty(errorMassage) && getContext() != null) {
            ToastUtil.showToast(getContext(), errorMassage);
        }
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // Unregisters and releases before super, so no event or presenter callback reaches the
        // views being torn down.
        EventBus.getDefault().unregister(this);
        presenter.release();
        super.onDestroyView();
    }
}
