/*
 * Shows one sales ranking list, chosen by the "type" argument, and opens CarSeriesActivity for a
 * tapped row. initViews sets up the list and click handler and then requests getSaleRanking once
 * with that type. The result replaces the adapter data, and an error only shows a toast. The file
 * offers no retry or refresh.
 */
package com.syratix.chechengwang.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseFragment;
import com.syratix.chechengwang.bean.RankingCar;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CarRepository;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.view.activity.CarSeriesActivity;
import com.syratix.chechengwang.view.adapter.RankingAdapter;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.List;

/**
 * One tab of the sales ranking (argument "type"); a row opens its series.
 */
public class SaleRankingFragment extends BaseFragment {
    private RankingAdapter adapter;

    /**
     * The type is kept in the arguments so initViews can read it back, including after the
     * fragment is recreated.
     */
    public static SaleRankingFragment newInstance(String type) {
        SaleRankingFragment fragment = new SaleRankingFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sale_ranking, container, false);
    }

    @Override
    protected void initViews() {
        RecyclerView list = (RecyclerView) getView().findViewById(R.id.rv);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(DividerFactory.createDefaultDivider(getContext()));
        // Starts with no data. The request below fills it.
        list.setAdapter(adapter = new RankingAdapter(null));
        list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent();
                // position indexes the adapter data directly. The series id goes to
                // CarSeriesActivity under the key "id".
                intent.putExtra("id", adapter.getData().get(position).getCarSerieslId());
                CommonUtil.jump(intent, getContext(), CarSeriesActivity.class);
            }
        });
        // Requested once per initViews. bindToLifecycle ties the subscription to the fragment's
        // lifecycle, so the callbacks stop with it.
        new CarRepository().getSaleRanking(getArguments().getString("type"))
                .compose(RxHelper.<List<RankingCar>>handleResult())
                .compose(this.<List<RankingCar>>bindToLifecycle())
                .subscribe(new RxSubscribe<List<RankingCar>>() {
                    @Override
                    protected void _onNext(List<RankingCar> cars) {
                        adapter.setNewData(cars);
                    }

                    @Override
                    protected void _onError(String message) {
                        // On error the list keeps whatever it showed before, empty on the first
                        // load.
                        ToastUtil.showToast(getContext(), message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
