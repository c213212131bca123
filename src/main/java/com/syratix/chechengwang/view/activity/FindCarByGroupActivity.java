/*
 * Loads the group types once in initView, shows them as a horizontal strip and selects the first
 * one. selectedType and page are the state that selectType, loadSeries and load-more share.
 * selectType switches the type and restarts at page 1. loadSeries captures the type it asked for
 * and drops replies for any other type, and load-more asks for page + 1. Paging ends when a page
 * brings fewer than 10 series or none, and a failed request marks load-more as failed.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.FindCarByGroup;
import com.syratix.chechengwang.bean.GroupType;
import com.syratix.chechengwang.bean.request.FindCarByGroupReq;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CarRepository;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.view.adapter.CarSeriesAdapter;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.List;

/**
 * 人群找车: the group types along the top, the series of the chosen group below (10 a page); a
 * series opens its page.
 */
public class FindCarByGroupActivity extends BaseToolbarActivity {
    /**
     * One repository serves both the type and series requests.
     */
    private CarRepository repository = new CarRepository();
    private BaseQuickAdapter<GroupType, BaseViewHolder> typeAdapter;
    private CarSeriesAdapter seriesAdapter;
    /**
     * -1 until the first type is chosen.
     */
    private int selectedType = -1;
    /**
     * Last page actually shown; only a matching reply moves it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_car_by_group);
    }

    @Override
    public void initView() {
        setTitleAndLeftIcon("人群找车");
        RecyclerView types = (RecyclerView) findViewById(R.id.rv_car);
        types.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        types.setAdapter(typeAdapter = new BaseQuickAdapter<GroupType, BaseViewHolder>(R.layout.item_group_type, null) {
            @Override
            protected void convert(BaseViewHolder helper, GroupType item) {
                helper.setText(R.id.tv_title, item.getTypeName());
                // The chip's selected look comes from comparing with selectedType, so the notify
                // in selectType is what moves it.
                helper.getView(R.id.tv_title).setSelected(item.getType() == selectedType);
            }
        });
        types.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectType(typeAdapter.getData().get(position).getType());
            }
        });

        RecyclerView series = (RecyclerView) findViewById(R.id.rv);
        series.setLayoutManager(new LinearLayoutManager(this));
        series.addItemDecoration(DividerFactory.createDefaultDivider(this));
        series.setAdapter(seriesAdapter = new CarSeriesAdapter(null));
        seriesAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Based on the last shown page. If page 2 is shown and page 3 fails, page stays 2,
                // so the next load-more asks for 3 again.
                loadSeries(page + 1);
            }
        });
        series.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id", seriesAdapter.getData().get(position).getId());
                CommonUtil.jump(intent, FindCarByGroupActivity.this, CarSeriesActivity.class);
            }
        });

        repository.getGroupTypes().compose(RxHelper.<List<GroupType>>handleResult())
                .compose(this.<List<GroupType>>bindToLifecycle())
                .subscribe(new RxSubscribe<List<GroupType>>() {
                    @Override
                    protected void _onNext(List<GroupType> groupTypes) {
                        typeAdapter.setNewData(groupTypes);
                        // With no types, nothing is selected and the series list stays empty.
                        if (!groupTypes.isEmpty()) {
                            selectType(groupTypes.get(0).getType());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showToast(FindCarByGroupActivity.this, message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void selectType(int type) {
        selectedType = type;
        page = 1;
        // Empties the list at once so the previous type's series never show under the new chip.
        seriesAdapter.setNewData(null);
        typeAdapter.notifyDataSetChanged();
        loadSeries(1);
    }

    private void loadSeries(final int requested) {
        // Captured so the reply can be checked against the type current when it arrives.
        final int type = selectedType;
        repository.getCarTypeByGroup(new FindCarByGroupReq(type, requested))
                .compose(RxHelper.<FindCarByGroup>handleResult())
                .compose(this.<FindCarByGroup>bindToLifecycle())
                .subscribe(new RxSubscribe<FindCarByGroup>() {
                    @Override
                    protected void _onNext(FindCarByGroup result) {
                        // Example: page 2 of type A is in flight when B is picked. A's reply sees
                        // A != B and returns, leaving page and list to B's requests.
                        if (type != selectedType) {
                            return;
                        }
                        page = requested;
                        List<Brand> list = result.getBrands();
                        // Page 1 replaces the list, and a null page 1 clears it; later pages
                        // append only when non-null.
                        if (requested == 1) {
                            seriesAdapter.setNewData(list);
                        } else if (list != null) {
                            seriesAdapter.addData(list);
                        }
                        // Fewer than 10 or null ends paging; a full page of 10 re-arms load-more.
                        if (list == null || list.size() < 10) {
                            seriesAdapter.loadMoreEnd();
                        } else {
                            seriesAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Marks the load-more footer as failed and shows the message.
                        seriesAdapter.loadMoreFail();
                        ToastUtil.showToast(FindCarByGroupActivity.this, message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
