/*
 * Lists new cars from CarRepository and opens CarSeriesActivity for a tapped row. initViews sets
 * up the list and the click handler, then calls load. On success load replaces the adapter data,
 * and on error it shows a toast. With no network it covers parent with a no-network view, and a
 * tap on that view removes it and calls load again. The FrameLayout is kept in a field so that
 * overlay can be added and removed later.
 */
package com.syratix.chechengwang.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseFragment;
import com.syratix.chechengwang.bean.NewCar;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CarRepository;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.util.StatusViewHelper;
import com.syratix.chechengwang.view.activity.CarSeriesActivity;
import com.syratix.chechengwang.view.adapter.NewCarAdapter;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.List;

/**
 * 新车上市: new and coming cars; a row opens its series.
 */
public class NewCarFragment extends BaseFragment {
    private NewCarAdapter adapter;
    /**
     * Host for the no-network overlay. It is assigned in initViews before load can need it.
     */
    private FrameLayout parent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_car, container, false);
    }

    @Override
    protected void initViews() {
        parent = (FrameLayout) getView().findViewById(R.id.parent);
        RecyclerView list = (RecyclerView) getView().findViewById(R.id.rv);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(DividerFactory.createDefaultDivider(getContext()));
        // Starts empty. load replaces its data.
        list.setAdapter(adapter = new NewCarAdapter(null));
        list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent();
                // position indexes the adapter data directly. The car's chexi id goes to
                // CarSeriesActivity under the key "id".
                intent.putExtra("id", adapter.getData().get(position).getChexiId());
                CommonUtil.jump(intent, getContext(), CarSeriesActivity.class);
            }
        });
        // load may run more than once, because the no-network retry calls it again.
        load();
    }

    private void load() {
        new CarRepository().getNewCars().compose(RxHelper.<List<NewCar>>handleResult())
                .compose(this.<List<NewCar>>bindToLifecycle())
                .subscribe(new RxSubscribe<List<NewCar>>() {
                    @Override
                    protected void _onNext(List<NewCar> cars) {
                        // setNewData replaces the whole list with the new result.
                        adapter.setNewData(cars);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showToast(getContext(), message);
                    }

                    @Override
                    protected void _onNoNetWork() {
                        // The overlay is shown over parent. Its click removes the overlay before
                        // retrying, so a new failure starts from a cleared parent.
                        StatusViewHelper.showNoNetView(parent, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StatusViewHelper.removeNoNetView(parent);
                                load();
                            }
                        });
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
