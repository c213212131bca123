/*
 * Lets the user tick several car brands in a letter-indexed list and returns the ticked brands to
 * the caller. Brands chosen earlier arrive in the "PARAM_SELECTED_BRANDS" extra and are kept in
 * selectedBrands. The loaded list, the horizontal strip of chosen brands and the confirm button's
 * count all read from that shared list. Ticking a row or tapping a brand in the strip edits
 * selectedBrands and then calls refreshSelectionState. The confirm button sends selectedBrands
 * back under the same key with RESULT_OK.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.repository.CarRepository;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.view.adapter.BrandChoiceAdapter;
import com.syratix.chechengwang.view.adapter.SelectedBrandAdapter;
import com.syratix.chechengwang.view.adapter.decoration.SelectedBrandDecoration;
import com.syratix.chechengwang.widget.DividerDecoration;
import com.syratix.chechengwang.widget.IndexBar;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <b>功能描述：</b>品牌多选列表<br>
 */

public class MultipleChoiceBrandActivity extends BaseToolbarActivity implements LoadingView, IndexBar.OnIndexChangedListener {
    @Bind(R.id.brand_show)
    RecyclerView mBrandShow;
    @Bind(R.id.index_bar)
    IndexBar mIndexBar;
    @Bind(R.id.indicator)
    TextView mIndicator;
    @Bind(R.id.confirm)
    Button mConfirm;
    @Bind(R.id.selected_brand_show)
    RecyclerView mSelectedBrandShow;
    private BrandChoiceAdapter brandAdapter;
    private CarRepository carRepository;
    /**
     * Shared selection state: initView replaces this list, and the same object becomes the backing
     * data of selectedBrandAdapter, so edits here are what the strip shows after setNewData or a
     * notify call.
     */
    private ArrayList<Brand> selectedBrands = new ArrayList<>();
    private SelectedBrandAdapter selectedBrandAdapter;
    /**
     * Draws the letter section headers; it must get the brand list in setBrandList at the same
     * time as the adapter so headers line up with rows.
     */
    private DividerDecoration brandDecoration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_choice_brand);
    }

    /**
     * This screen shows no loading state, so both LoadingView callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initView() {
        //接收传递的参数
        selectedBrands = getIntent().getParcelableArrayListExtra("PARAM_SELECTED_BRANDS");
        // A caller that passes no extra gets null here; an empty list keeps the later loops, size
        // calls and the result extra working.
        if (selectedBrands == null) {
            selectedBrands = new ArrayList<>();
        }
        carRepository = new CarRepository();
        setTitleAndLeftIcon("品牌").setLeftIcon(R.drawable.ic_close_x_black);
        mIndexBar.setOnIndexChangedListener(this);
        // Order matters: initBrandList creates brandAdapter and brandDecoration, and
        // initSelectedBrandList creates selectedBrandAdapter. Both must exist before loadBrands
        // delivers data or before any row click touches them.
        initBrandList();
        initSelectedBrandList();
        loadBrands();
    }

    /**
     * Removes every entry whose id equals the brand's id, not just the same object, because brands
     * from the intent are separate copies of the list rows. Removal goes through the iterator so
     * the list can shrink during the walk without a ConcurrentModificationException.
     */
    private void removeBrand(Brand brand) {
        if (!CheckUtil.isCollectionEmpty(selectedBrands)) {
            Iterator<Brand> iterator = selectedBrands.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getId().equals(brand.getId())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Pre-ticks each loaded row whose id matches a selected brand; the work is selected times
     * rows, e.g. 3 selected and 150 rows give 450 id comparisons.
     */
    private void setBrandList(List<Brand> list) {
        brandDecoration.setData(list);
        //将已经选中的品牌回显
        for (Brand selected : selectedBrands) {
            for (Brand item : list) {
                if (selected.getId().equals(item.getId())) {
                    item.setChecked(true);
                }
            }
        }
        brandAdapter.setNewData(list);
    }

    private void initBrandList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Header sizes are converted to pixels: 20dp high with 14sp text, which on a density-3
        // screen at default font scale is 60px and 42px.
        mBrandShow.addItemDecoration(brandDecoration = new DividerDecoration(this, null)
                .setHeaderHeight((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())))
                .setHeaderBackgroundColor(0xFFEFEFEF)
                .setHeaderTextSize((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())))
                .setHeaderTextColor(getResources().getColor(R.color.text_black)));
        mBrandShow.setLayoutManager(layoutManager);
        // The adapter starts with no data; rows appear only after loadBrands calls setBrandList.
        brandAdapter = new BrandChoiceAdapter(null);
        mBrandShow.setAdapter(brandAdapter);
        //设置item的点击事件
        mBrandShow.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Brand model = brandAdapter.getData().get(position);
                // The row index is stored on the brand itself; the click's position indexes the
                // adapter data directly.
                model.setPosition(position);
                model.setChecked(!model.isChecked());
                brandAdapter.notifyItemChanged(position);
                // When a row becomes ticked and a brand with its id is already selected, the
                // handler returns early. The row is redrawn, but the strip and button are left as
                // they are.
                if (model.isChecked()) {
                    //已经选中
                    for (Brand selected : selectedBrands) {
                        if (model.getId().equals(selected.getId())) {
                            return;
                        }
                    }
                    selectedBrands.add(model);
                    // The same list object is passed back in, which makes the strip redraw with
                    // the new entry.
                    selectedBrandAdapter.setNewData(selectedBrands);
                    refreshSelectionState();
                } else {
                    //需要删除
                    removeBrand(model);
                    selectedBrandAdapter.setNewData(selectedBrands);
                    refreshSelectionState();
                }
            }
        });
        // The divider decoration is added after the header decoration, so it is drawn in that
        // order for each row.
        mBrandShow.addItemDecoration(DividerFactory.createDividerWithResource(this, R.drawable.shape_divider_brand_left_padding, false, false));
    }

    private void initSelectedBrandList() {
        // Called before the strip has an adapter; it only changes visibility and button text, so
        // brands passed in by the caller show their count at once.
        refreshSelectionState();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSelectedBrandShow.addItemDecoration(new SelectedBrandDecoration(this));
        mSelectedBrandShow.setLayoutManager(layoutManager);
        mSelectedBrandShow.setAdapter(selectedBrandAdapter = new SelectedBrandAdapter(selectedBrands));
        mSelectedBrandShow.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The removal is announced first; then the brand at that position is read from the
                // adapter data, which is selectedBrands itself, and removed from it by id.
                selectedBrandAdapter.notifyItemRemoved(position);
                Brand brand = selectedBrandAdapter.getData().get(position);
                removeBrand(brand);
                brand.setChecked(false);
                // A brand passed in by the caller is a copy; untick its row in the list by id.
                List<Brand> rows = brandAdapter.getData();
                // The loop does not stop at the first match, so every row with this id is unticked
                // and redrawn.
                for (int i = 0; i < rows.size(); i++) {
                    if (rows.get(i).getId().equals(brand.getId())) {
                        rows.get(i).setChecked(false);
                        brandAdapter.notifyItemChanged(i);
                    }
                }
                refreshSelectionState();
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so an empty strip takes no space in the layout.
     */
    private void refreshSelectionState() {
        if (CheckUtil.isCollectionEmpty(selectedBrands)) {
            //隐藏已选品牌
            mSelectedBrandShow.setVisibility(View.GONE);
        } else {
            //显示已选品牌
            mSelectedBrandShow.setVisibility(View.VISIBLE);
        }
        updateConfirmText();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The incoming activity gets activity_nothing and this one slides out with
        // activity_bottom_out; the same pair is used on confirm.
        overridePendingTransition(R.anim.activity_nothing, R.anim.activity_bottom_out);
    }

    private void loadBrands() {
        // The result is unwrapped by RxHelper.handleResult and tied to the activity lifecycle
        // through bindToLifecycle, so the subscription ends with the activity.
        carRepository.getBrands()
                .compose(RxHelper.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscribe<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void _onError(String message) {
                        showError(message);
                    }

                    @Override
                    protected void _onNext(Object o) {
                        // The unwrapped result is treated as the brand list and passed on through
                        // onBrandsLoaded, which subclasses may override.
                        onBrandsLoaded((List<Brand>) o);
                    }
                });
    }

    protected void onBrandsLoaded(List<Brand> data) {
        setBrandList(data);
    }

    private void updateConfirmText() {
        if (CheckUtil.isCollectionEmpty(selectedBrands)) {
            mConfirm.setText("确认选择");
        } else {
            // For example, with 3 selected brands the button reads "确认选择 (3)".
            mConfirm.setText(String.format("确认选择 (%s)", selectedBrands.size()));
        }
    }

    @Override
    public void showError(String msg) {
        if (!CheckUtil.isTextEmpty(msg)) {
            ToastUtil.showToast(this, msg);
        }
    }

    @Override
    public void onIndexChanged(String index, boolean isShow) {
        // Scans the rows for the first brand whose getFirstNum equals the touched index and
        // scrolls it to the top with offset 0. For example, with rows A, A, B, touching "B"
        // scrolls to position 2. If no row matches, the list stays put but the indicator still
        // updates.
        List<Brand> adapterData = brandAdapter.getData();
        if (!CheckUtil.isCollectionEmpty(adapterData)) {
            int size = adapterData.size();
            for (int i = 0; i < size; i++) {
                Brand model = adapterData.get(i);
                if (index.equals(model.getFirstNum())) {
                    ((LinearLayoutManager) mBrandShow.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        }
        mIndicator.setText(index);
        // The indicator letter is visible only while isShow is true.
        mIndicator.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.confirm)
    public void onClick() {
        // 点击确认选择按钮
        Intent intent = new Intent();
        // The result uses the same extra key as the input, so a caller can pass it straight back
        // on the next visit.
        intent.putParcelableArrayListExtra("PARAM_SELECTED_BRANDS", selectedBrands);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.activity_nothing, R.anim.activity_bottom_out);
    }

}
