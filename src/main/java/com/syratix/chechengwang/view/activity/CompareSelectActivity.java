/*
 * Keeps a list of up to eight car models and lets the user select some, then either compare them
 * or, when opened for picking, return the chosen ids to the caller. As the view side of a
 * presenter contract, it sends user actions to the presenter: toolbar menu ids 2 and 3, back, item
 * taps, delete and compare. The presenter calls back showModels, refreshView, showEditMode,
 * hideEditMode and notifyDataChanged to redraw the screen. Edit mode swaps the toolbar menu to
 * select-all and the bottom bar from compare to delete. Models are added through BrandActivity,
 * and the list is reloaded after returning from CompareV2Activity.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeffrey.commontoolbar.CommonToolbar;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.contract.CompareCarModelContract;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.Car;
import com.syratix.chechengwang.bean.CompareCarModelEntity;
import com.syratix.chechengwang.presenter.ComparePresenterImpl;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.view.adapter.CompareSelectAdapter;
import com.syratix.commonlib.utils.ToastUtil;
import com.syratix.commonlib.view.divider.SimpleItemDecoration;

import java.util.ArrayList;

public class CompareSelectActivity extends BaseToolbarActivity implements CompareCarModelContract.CompareCarModelView {

    @Bind(R.id.toolbar)
    CommonToolbar toolbar;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.btn_compare)
    Button btnCompare;
    @Bind(R.id.btn_delete)
    Button btnDelete;
    @Bind(R.id.fm_bottom)
    RelativeLayout fmBottom;
    @Bind(R.id.rl_add)
    View mAddView;

    /**
     * Created in initView only after the adapter, the divider and the intent extras exist, because
     * loadModels can call back into showModels, which uses all of them.
     */
    CompareCarModelContract.CompareCarModelPresenter presenter;
    CompareSelectAdapter adapter;

    /**
     * Request codes that onActivityResult uses to tell a brand pick (1) from a return from the
     * comparison screen (2).
     */
    final int requestBrand = 1;
    final int requestCompare = 2;

    /**
     * Both flags are read from the same "fromCompareV2" extra in initView, so they hold the same
     * value; either one puts the screen in pick-and-return mode.
     */
    private boolean isFromCompareV2;
    /**
     * Ids from the "ids" extra; showModels marks a model selected when its id, turned into a
     * string, equals one of these.
     */
    private ArrayList<String> selectedIds;
    private SimpleItemDecoration itemDecoration;

    private boolean isSelectMode;

    /**
     * The single entry uses id 3, which the menu listener in initView maps to toggleSelectAll.
     * The label flips to "取消全选" when selectAll is true.
     */
    private ArrayList<CommonToolbar.MenuItem> buildSelectAllMenu(boolean selectAll) {
        ArrayList<CommonToolbar.MenuItem> menus = new ArrayList<>();
        menus.add(new CommonToolbar.TextMenuItem(3, selectAll ? "取消全选" : "全选"));
        return menus;
    }

    /**
     * Caps the list at eight models. With 8 already loaded only a toast is shown; with 7 the brand
     * picker opens, and its result arrives in onActivityResult under requestBrand.
     */
    private void openBrandSelect() {
        if (presenter.getAllModels() != null && presenter.getAllModels().size() >= 8) {
            ToastUtil.showToast(this, "最多添加8个车型");
        } else {
            Intent intent = new Intent(this, BrandActivity.class);
            intent.putExtra(BrandActivity.PARAM_FROM_KEY, BrandActivity.MODE_COMPARE);
            startActivityForResult(intent, requestBrand);
        }
    }

    /**
     * Hides the bottom bar only when both delete and compare are gone, so callers must set those
     * two visibilities before calling this.
     */
    private void updateBottomVisibility() {
        if (btnDelete.getVisibility() == View.GONE && btnCompare.getVisibility() == View.GONE) {
            fmBottom.setVisibility(View.GONE);
        } else {
            fmBottom.setVisibility(View.VISIBLE);
        }
    }

    private ArrayList<CommonToolbar.MenuItem> buildEditMenu() {
        ArrayList<CommonToolbar.MenuItem> menus = new ArrayList<>();
        menus.add(new CommonToolbar.TextMenuItem(2, "编辑"));
        return menus;
    }

    private ArrayList<CommonToolbar.MenuItem> buildEmptyMenu() {
        return new ArrayList<>();
    }

    /**
     * Which controls get updated depends on isEditing: the select-all label and delete
     * button in that state, otherwise only the compare button.
     */
    @Override
    public void refreshView() {
        adapter.notifyDataSetChanged();
        //refresh header
        if (presenter.isEditing()) {
            if (presenter.isAllSelected()) {
                toolbar.setRightMenu(buildSelectAllMenu(true));
            } else {
                toolbar.setRightMenu(buildSelectAllMenu(false));
            }
            // Delete is enabled whenever any model is selected.
            if (presenter.getSelectedModels() != null && presenter.getSelectedModels().size() > 0) {
                btnDelete.setEnabled(true);
            } else {
                btnDelete.setEnabled(false);
            }
        } else {
            // Comparison needs at least two selected models, so a single selection leaves compare
            // disabled.
            if (null != presenter.getSelectedModels() && presenter.getSelectedModels().size() >= 2) {
                btnCompare.setEnabled(true);
            } else {
                btnCompare.setEnabled(false);
            }
        }
        // The divider is removed before it is added again so repeated refreshes keep a single
        // instance; with no rows it is only removed.
        if (null != adapter.getData() && adapter.getData().size() != 0) {
            rv.removeItemDecoration(itemDecoration);
            rv.addItemDecoration(itemDecoration);
        } else {
            rv.removeItemDecoration(itemDecoration);
        }
        // The add row is disabled once the adapter holds eight models, matching the cap in
        // openBrandSelect.
        if (adapter.getData().size() >= 8) {
            mAddView.setEnabled(false);
        } else {
            mAddView.setEnabled(true);
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showModels(ArrayList<CompareCarModelEntity> models) {
        // An empty or null list only drops the divider; the adapter still receives the list below.
        if (null == models || models.size() == 0) {
            rv.removeItemDecoration(itemDecoration);
        } else {
            // In pick mode each model's flag is overwritten from the caller's ids. For example,
            // with ids ["12"] the model with id 12 becomes selected and every other model is
            // cleared.
            boolean needSetSelected = isFromCompareV2 || isSelectMode;
            if (needSetSelected) {
                for (CompareCarModelEntity m : models) {
                    boolean selected = false;
                    for (String id : selectedIds) {
                        if (id.equals(String.valueOf(m.getId()))) {
                            selected = true;
                        }
                    }
                    if (selected) {
                        m.setSelected(true);
                    } else {
                        m.setSelected(false);
                    }
                }
            }
            rv.removeItemDecoration(itemDecoration);
            rv.addItemDecoration(itemDecoration);
        }
        adapter.setNewData(models);
    }

    @Override
    public void showEditMode() {
        toolbar.setLeftText("取消");
        toolbar.setRightMenu(buildSelectAllMenu(presenter.isAllSelected()));
        toolbar.setMenuTextColor(ContextCompat.getColor(this, R.color.light_black));
        btnDelete.setVisibility(View.VISIBLE);
        if (presenter.getSelectedModels() != null && presenter.getSelectedModels().size() > 0) {
            btnDelete.setEnabled(true);
        } else {
            btnDelete.setEnabled(false);
        }
        // Delete is made visible and compare hidden, so updateBottomVisibility always leaves the
        // bar shown in edit mode.
        btnCompare.setVisibility(View.GONE);
        updateBottomVisibility();
    }

    @Override
    public void hideEditMode() {
        toolbar.setLeftImage(R.drawable.ic_left_arrow);
        // With no models the edit menu is replaced by an empty one, since there is nothing to
        // edit.
        if (presenter.getAllModels() == null || presenter.getAllModels().size() == 0) {
            toolbar.setMenuTextColor(ContextCompat.getColor(this, R.color.light_black));
            toolbar.setRightMenu(buildEmptyMenu());
        } else {
            toolbar.setMenuTextColor(ContextCompat.getColor(this, R.color.light_black));
            toolbar.setRightMenu(buildEditMenu());
        }
        btnCompare.setVisibility(View.VISIBLE);
        // Compare stays visible but disabled below two selections, and is hidden only when there
        // are no models. With zero models both buttons end up gone, so the bottom bar is hidden
        // too.
        if (presenter.getSelectedModels() != null && presenter.getSelectedModels().size() >= 2) {
            btnCompare.setEnabled(true);
        } else {
            if (presenter.getAllModels() == null || presenter.getAllModels().size() == 0) {
                btnCompare.setVisibility(View.GONE);
            }
            btnCompare.setEnabled(false);
        }
        btnDelete.setVisibility(View.GONE);
        updateBottomVisibility();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void notifyDataChanged() {
        // The presenter's data-changed callback closes the screen instead of redrawing it.
        finish();
    }

    @Override
    public void initView() {
        // Extras are read before the presenter loads models, because showModels consults
        // selectedIds and both mode flags.
        if (getIntent() != null) {
            selectedIds = getIntent().getStringArrayListExtra("ids");
            isFromCompareV2 = getIntent().getBooleanExtra("fromCompareV2", false);
            isSelectMode = getIntent().getBooleanExtra("fromCompareV2", false);
        }
        toolbar.setMenuTextColor(ContextCompat.getColor(this, R.color.gray_black));
        toolbar.setRightMenu(buildEditMenu());
        toolbar.setOnMenuClickListener(new com.jeffrey.commontoolbar.OnMenuClickListener() {
            @Override
            public void onMenuClick(int id, View view) {
                // 2: edit menu, 3: select-all menu
                if (id == 2) {
                    presenter.startEdit();
                }
                if (id == 3) {
                    presenter.toggleSelectAll();
                }
            }
        });
        toolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.cancel();
            }
        });
        itemDecoration = DividerFactory.createDefaultDivider(this);
        // The adapter starts without data; rows arrive through showModels after loadModels.
        adapter = new CompareSelectAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(itemDecoration);
        rv.setAdapter(adapter);
        View mEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_no_agency, rv, false);
        TextView mEmptyTextView = (TextView) mEmptyView.findViewById(R.id.tv_empty);
        mEmptyTextView.setText("车型库还空着呢！添加车型对比吧");
        adapter.setEmptyView(mEmptyView);
        rv.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The second argument is true only when neither pick-mode flag is set.
                presenter.updateSelected(CompareSelectActivity.this.adapter.getItem(position),
                        !CompareSelectActivity.this.isFromCompareV2 && !CompareSelectActivity.this.isSelectMode);
            }
        });
        presenter = new ComparePresenterImpl(this);
        presenter.loadModels();

        btnCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In pick mode the selected ids go back to the caller as the "ids" result.
                // Otherwise they are sent as "model_ids" to the comparison screen under
                // requestCompare.
                if (isFromCompareV2 || isSelectMode) {
                    Intent intent = new Intent();
                    intent.putExtra("ids", presenter.getSelectedIds());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(CompareSelectActivity.this, CompareV2Activity.class);
                    intent.putExtra("model_ids", presenter.getSelectedIds());
                    startActivityForResult(intent, requestCompare);
                }
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteSelected();
            }
        });
        mAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBrandSelect();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == requestBrand) {
                // The picked car's string id is parsed to a long before the presenter adds it to
                // the compare list.
                Car car = data.getParcelableExtra("PARAM_CAR");
                presenter.addCompareModel(Long.parseLong(car.getCarID()), car.getCarName(), car.getSeriesName(), true);
            }
        }
        // Returning from comparison reloads the models whatever the result code or data.
        if (requestCompare == requestCode) {
            presenter.loadModels();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so whether the screen closes depends on what presenter.cancel
        // does.
        presenter.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_select);
        // Views are bound right after the layout is set, so the annotated fields are filled before
        // initView uses them.
        ButterKnife.bind(this);
    }
}
