/*
 * Drives one filter screen with two presenters. CarConditionPresenterImpl owns the condition
 * groups and which conditions are ticked. CarConditionSelectPresenterImpl owns price, brands, the
 * combined selection and result paging. A tap on a grid, on the selected strip or on 重置 goes to
 * one presenter, and the view callbacks hand the new state to the other. showSelectedItems then
 * redraws the price and brand labels and sends a count request tagged with countRequests. The
 * result list shares the screen and replaces the condition scroll view when the button is pressed;
 * back brings the conditions back.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.contract.CarConditionContract;
import com.syratix.chechengwang.contract.CarConditionSelectContract;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.CarCondition;
import com.syratix.chechengwang.bean.CarConditionPrice;
import com.syratix.chechengwang.bean.CarConditionSecondLevel;
import com.syratix.chechengwang.bean.CarConditionSelected;
import com.syratix.chechengwang.bean.CarConditionWrap;
import com.syratix.chechengwang.bean.response.FindCarCountResp;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.presenter.CarConditionPresenterImpl;
import com.syratix.chechengwang.presenter.CarConditionSelectPresenterImpl;
import com.syratix.chechengwang.repository.CarRepository;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.view.adapter.CarSeriesAdapter;
import com.syratix.chechengwang.view.adapter.ConditionCarTypeGridAdapter;
import com.syratix.chechengwang.view.adapter.ConditionGridAdapter;
import com.syratix.chechengwang.view.fragment.FindCarPriceFragment;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 条件选车: price (dialog), brands (multi-brand picker) and the condition groups, with the chosen
 * ones as removable items and a live series count; the button shows the series found.
 * Extras: "PARAM_PRICE" (CarConditionPrice), "PARAM_MORE" (HashMap of key to CarConditions).
 */
public class FindCarByConditionActivityV2 extends BaseToolbarActivity implements CarConditionContract.CarConditionView,
        CarConditionSelectContract.CarConditionSelectView, FindCarPriceFragment.PriceSelectListener {
    /**
     * Request code for the brand picker, matched again in onActivityResult.
     */
    private static final int REQUEST_BRAND = 1;

    /**
     * Both presenters call back into this activity through the two view interfaces it implements.
     */
    private CarConditionPresenterImpl conditionPresenter = new CarConditionPresenterImpl(this);
    private CarConditionSelectPresenterImpl selectPresenter = new CarConditionSelectPresenterImpl(this);
    /**
     * One adapter per condition section in display order, all refreshed together by resetView.
     */
    private List<BaseAdapter> gridAdapters = new ArrayList<>();
    /**
     * The groups from the last showConditions, walked by resetView to set checked flags.
     */
    private List<CarConditionWrap> wraps = new ArrayList<>();
    private BaseQuickAdapter<CarConditionSelected, BaseViewHolder> selectedAdapter;
    private CarSeriesAdapter resultAdapter;
    private TextView priceView;
    private TextView brandView;
    private Button resultButton;
    private View conditionsView;
    private RecyclerView resultView;
    /**
     * Sequence number of count requests; only the reply to the newest one may update the button.
     */
    private int countRequests;

    /**
     * Delegates to the select presenter's static builder; updateCount uses it for the count
     * request.
     */
    public static HashMap<String, ArrayList<String>> buildConditionMap(HashMap<String, ArrayList<CarCondition>> conditions,
                                                                       CarConditionPrice price, ArrayList<Brand> brands) {
        return CarConditionSelectPresenterImpl.buildConditionMap(conditions, price, brands);
    }

    public CarConditionSelectPresenterImpl getConditionHolder() {
        return selectPresenter;
    }

    /** A grid that takes the height of all its rows, for use inside a scroll view. */
    public static class FullGridView extends GridView {
        public FullGridView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measuring with AT_MOST and a huge size makes the grid report the height of all its
            // rows instead of one row, as it would inside a ScrollView. The shift keeps the size
            // within the 30 bits a MeasureSpec holds beside its 2 mode bits.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_car_by_condition);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        setTitleAndLeftIcon("条件选车");
        setRightText("重置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the select presenter first, then pushes its now empty conditions back so
                // the condition presenter and the grid checks follow.
                selectPresenter.clearSelection();
                conditionPresenter.showConditionMap(selectPresenter.getConditions());
            }
        });
        priceView = (TextView) findViewById(R.id.price);
        brandView = (TextView) findViewById(R.id.choose_brand);
        resultButton = (Button) findViewById(R.id.btn_result);
        conditionsView = findViewById(R.id.sv);
        priceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarConditionPrice price = selectPresenter.getPrice();
                // With no price chosen the dialog opens on the fragment's full range, otherwise on
                // the current bounds.
                FindCarPriceFragment fragment = price == null ? FindCarPriceFragment.newInstance(FindCarPriceFragment.minPrice, FindCarPriceFragment.maxPrice)
                        : FindCarPriceFragment.newInstance(price.getMinPrice(), price.getMaxPrice());
                fragment.setListener(FindCarByConditionActivityV2.this);
                // The dialog answers through onRangeSelected and onPriceDialogDismissed below.
                fragment.showWithAnchor(getSupportFragmentManager(), "price", priceView);
            }
        });
        brandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FindCarByConditionActivityV2.this, MultipleChoiceBrandActivity.class);
                // Current brands go to the picker, and the result comes back under the same key.
                intent.putParcelableArrayListExtra("PARAM_SELECTED_BRANDS", selectPresenter.getBrands());
                startActivityForResult(intent, REQUEST_BRAND);
            }
        });
        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only swaps the visible part; the list is filled by the select presenter through
                // showBrands and appendBrands.
                conditionsView.setVisibility(View.GONE);
                resultView.setVisibility(View.VISIBLE);
            }
        });

        RecyclerView selected = (RecyclerView) findViewById(R.id.selected_brand_show);
        selected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selected.setAdapter(selectedAdapter = new BaseQuickAdapter<CarConditionSelected, BaseViewHolder>(R.layout.item_group_type, null) {
            @Override
            protected void convert(BaseViewHolder helper, CarConditionSelected item) {
                // Each chip shows the item's text followed by ×.
                helper.setText(R.id.tv_title, item.showMsg() + " ×");
            }
        });
        selected.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped chip goes to the select presenter, then its updated conditions are
                // pushed to the condition presenter so the grid checks match.
                selectPresenter.selectItem(selectedAdapter.getData().get(position));
                conditionPresenter.showConditionMap(selectPresenter.getConditions());
            }
        });

        resultView = (RecyclerView) findViewById(R.id.rv);
        resultView.setLayoutManager(new LinearLayoutManager(this));
        resultView.addItemDecoration(DividerFactory.createDefaultDivider(this));
        resultView.setAdapter(resultAdapter = new CarSeriesAdapter(null));
        resultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging state lives in the select presenter, which answers through appendBrands.
                selectPresenter.loadMore();
            }
        });
        resultView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id", resultAdapter.getData().get(position).getId());
                CommonUtil.jump(intent, FindCarByConditionActivityV2.this, CarSeriesActivity.class);
            }
        });

        // Unchecked cast of the serializable extra, hence the SuppressWarnings on the method.
        HashMap<String, ArrayList<CarCondition>> more = (HashMap<String, ArrayList<CarCondition>>) getIntent().getSerializableExtra("PARAM_MORE");
        // Order matters. PARAM_MORE seeds the condition presenter first. Its selection then goes
        // with PARAM_PRICE into applyFilter. Only after that does loadConditions fetch the groups
        // to draw.
        conditionPresenter.showConditionMap(more);
        selectPresenter.applyFilter((CarConditionPrice) getIntent().getSerializableExtra("PARAM_PRICE"), conditionPresenter.getSelectedConditions());
        conditionPresenter.loadConditions();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the result list and shows the conditions again; only then does it
        // leave.
        if (resultView.getVisibility() == View.VISIBLE) {
            resultView.setVisibility(View.GONE);
            conditionsView.setVisibility(View.VISIBLE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing result leaves the brands as they were.
        if (requestCode == REQUEST_BRAND && resultCode == RESULT_OK && data != null) {
            ArrayList<Brand> brands = data.getParcelableArrayListExtra("PARAM_SELECTED_BRANDS");
            selectPresenter.setBrands(brands);
            // Reloads the combined selection so the new brands reach the labels, strip and count.
            selectPresenter.loadSelection();
        }
    }

    @Override
    public void onRangeSelected(int min, int max) {
        selectPresenter.selectRange(min, max);
    }

    @Override
    public void onPriceDialogDismissed() {
        // Drops the selected look of the price label once the dialog closes.
        priceView.setSelected(false);
    }

    private void updateCount() {
        // Example: two quick changes send requests 1 and 2. If reply 1 arrives after reply 2, then
        // 1 != countRequests (2), so it is ignored and the button keeps the newer count.
        final int request = ++countRequests;
        new CarRepository().getFindCarCount(buildConditionMap(selectPresenter.getConditions(), selectPresenter.getPrice(), selectPresenter.getBrands()))
                .compose(RxHelper.<FindCarCountResp>handleResult())
                .compose(this.<FindCarCountResp>bindToLifecycle())
                .subscribe(new RxSubscribe<FindCarCountResp>() {
                    @Override
                    protected void _onNext(FindCarCountResp resp) {
                        if (request == countRequests) {
                            resultButton.setText("共" + resp.getChexiNum() + "个车系");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors are not filtered by request number and always toast.
                        showError(message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    // ---- CarConditionView ----

    @Override
    public void showConditions(ArrayList<CarConditionWrap> conditionList) {
        // Keeps the list for resetView and rebuilds every section from scratch, discarding the old
        // adapters.
        wraps = conditionList;
        gridAdapters.clear();
        LinearLayout container = (LinearLayout) findViewById(R.id.ll_condition_wrap);
        container.removeAllViews();
        for (final CarConditionWrap wrap : conditionList) {
            View section = LayoutInflater.from(this).inflate(R.layout.item_condition_section, container, false);
            ((TextView) section.findViewById(R.id.tv_title)).setText(wrap.getTitle());
            GridView grid = (GridView) section.findViewById(R.id.condition);
            // The "level" group uses the car-type grid adapter; every other request key uses the
            // plain condition grid.
            final BaseAdapter adapter = "level".equals(wrap.getRequestKey()) ? new ConditionCarTypeGridAdapter(this, wrap.getList())
                    : new ConditionGridAdapter(this, wrap.getList());
            grid.setAdapter(adapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes wrap.getList(), the same list the adapter was built
                    // from.
                    conditionPresenter.selectCondition(wrap.getList().get(position));
                }
            });
            gridAdapters.add(adapter);
            container.addView(section);
        }
    }

    @Override
    public void showSelected(String name, String value) {
    }

    @Override
    public void showSecondLevelList(final ArrayList<CarConditionSecondLevel> list) {
        // Dialog rows follow list order, so which indexes list directly.
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getValue();
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                conditionPresenter.selectCondition(list.get(which));
            }
        }).show();
    }

    @Override
    public void showSelectedConditions(ArrayList<CarCondition> conditions) {
        // Refreshes the grid checks, then copies the condition presenter's current selection into
        // the select presenter and reloads the combined selection.
        resetView();
        selectPresenter.setConditions(conditionPresenter.getSelectedConditions());
        selectPresenter.loadSelection();
    }

    @Override
    public void resetView() {
        // A condition is checked when any selected condition under its group's request key has the
        // same index. Groups with no entry for their key end fully unchecked. Example: a selection
        // of {"level": [index 3]} leaves only index 3 checked in the "level" group.
        HashMap<String, ArrayList<CarCondition>> selected = conditionPresenter.getSelectedConditions();
        for (CarConditionWrap wrap : wraps) {
            for (CarCondition c : wrap.getList()) {
                boolean checked = false;
                if (selected.get(wrap.getRequestKey()) != null) {
                    for (CarCondition s : selected.get(wrap.getRequestKey())) {
                        // |= keeps a match once found while the loop runs on.
                        checked |= s.getIndex() == c.getIndex();
                    }
                }
                c.setChecked(checked);
            }
        }
        // All sections are notified because checks may change in any group.
        for (BaseAdapter adapter : gridAdapters) {
            adapter.notifyDataSetChanged();
        }
    }

    // ---- CarConditionSelectView ----

    @Override
    public void showBrands(List<Brand> brands) {
        resultAdapter.setNewData(brands);
        // Pages hold 10. A first page with fewer than 10 means there is nothing more, so load-more
        // is closed straight away.
        if (brands.size() < 10) {
            resultAdapter.loadMoreEnd();
        }
    }

    @Override
    public void appendBrands(List<Brand> brands) {
        resultAdapter.addData(brands);
        // A short appended page ends paging; a full page of 10 re-arms load-more for the next one.
        if (brands.size() < 10) {
            resultAdapter.loadMoreEnd();
        } else {
            resultAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showSelectedItems(ArrayList<CarConditionSelected> items) {
        selectedAdapter.setNewData(items);
        CarConditionPrice price = selectPresenter.getPrice();
        // Labels are rebuilt from the select presenter rather than from items. No price shows 不限.
        priceView.setText("价格：" + (price == null ? "不限" : price.toString()));
        StringBuilder names = new StringBuilder();
        // Iterates getBrands directly, so it must return a list, possibly empty. Two brands named
        // A and B give 品牌：A、B.
        for (Brand b : selectPresenter.getBrands()) {
            names.append(names.length() == 0 ? "" : "、").append(b.getName());
        }
        brandView.setText("品牌：" + (names.length() == 0 ? "不限" : names));
        // Pushes brands and price back to the condition presenter, then asks for a fresh series
        // count.
        conditionPresenter.showBrandsAndPrice(selectPresenter.getBrands(), price);
        updateCount();
    }

    @Override
    public void showError(String errorMassage) {
        ToastUtil.showToast(this, errorMassage);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
