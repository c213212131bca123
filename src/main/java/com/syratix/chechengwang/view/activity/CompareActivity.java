/*
 * Builds a parameter table from what ComparePresenterImpl pushes back through the CompareView
 * callbacks, after initView hands it the "model_ids" extra. showCompareGroups fills the category
 * grid. showCompareItems appends a header and a row per parameter for each category into llItems.
 * sectionViews records the headers in category order, so a grid tap at position n scrolls to the
 * n-th header. With two or more models the table starts with a row of 删除 cells that ask the
 * presenter to drop a model by index. clearView empties every part.
 */
package com.syratix.chechengwang.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jeffrey.commontoolbar.CommonToolbar;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.contract.CompareContract;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.presenter.ComparePresenterImpl;
import com.syratix.chechengwang.view.adapter.CompareCategoryGridAdapter;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Parameter comparison of the models in "model_ids": a grid of categories that scrolls to its
 * section, a row per parameter with a column per model.
 */
public class CompareActivity extends BaseToolbarActivity implements CompareContract.CompareView {
    CommonToolbar toolbar;
    TextView tvCarName;
    GridView gvCategory;
    ScrollView sv;
    LinearLayout llItems;
    CompareCategoryGridAdapter categoryAdapter;
    CompareContract.ComparePresenter presenter;
    /**
     * Index n holds the header built for categoryAdapter.getCategory(n), matching grid position n.
     */
    private ArrayList<View> sectionViews = new ArrayList<>();

    public static class CompareCategory {
        private String title;

        public CompareCategory(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One table row: a parameter name, then its values drawn left to right as columns.
     */
    public static class CompareItem {
        private String name;
        private ArrayList<String> values;

        public CompareItem(String name, ArrayList<String> values) {
            this.name = name;
            this.values = values;
        }

        public String getName() {
            return name;
        }

        public ArrayList<String> getValues() {
            return values;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare);
    }

    @Override
    public void initView() {
        toolbar = (CommonToolbar) findViewById(R.id.toolbar);
        tvCarName = (TextView) findViewById(R.id.tv_car_name);
        gvCategory = (GridView) findViewById(R.id.gv_category);
        sv = (ScrollView) findViewById(R.id.sv);
        llItems = (LinearLayout) findViewById(R.id.ll_items);
        String title = getIntent().getStringExtra("title");
        toolbar.setTitle(title == null ? "参数配置" : title);
        // Starts with no categories; they arrive later through showCompareGroups.
        categoryAdapter = new CompareCategoryGridAdapter(this, null);
        gvCategory.setAdapter(categoryAdapter);
        gvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on showCompareItems having already added a header for the tapped
                // category.
                sv.smoothScrollTo(0, sectionViews.get(position).getTop());
            }
        });
        presenter = new ComparePresenterImpl(this);
        presenter.setCarIds(getIntent().getStringArrayListExtra("model_ids"));
    }

    private void addRow(String name, ArrayList<String> values, int color) {
        // Child 0 of the row is the name cell and each value adds one more child, so child i + 1
        // holds column i; the row is appended at the end of llItems.
        LinearLayout row = (LinearLayout) getLayoutInflater().inflate(R.layout.item_compare_param, llItems, false);
        ((TextView) row.findViewById(R.id.tv_title)).setText(name);
        for (String v : values) {
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_compare_param_value, row, false);
            tv.setText(v);
            tv.setTextColor(getResources().getColor(color));
            row.addView(tv);
        }
        llItems.addView(row);
    }

    @Override
    public void showCompareGroups(ArrayList<CompareCategory> categories) {
        categoryAdapter.setCategories(categories);
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Item lists follow the categories; the first row offers removing a model while two or more are shown.
     */
    @Override
    public void showCompareItems(ArrayList<ArrayList<CompareItem>> items, boolean refresh) {
        // Without refresh, new sections are appended after the existing ones, and header titles
        // continue from sectionViews.size().
        if (refresh) {
            llItems.removeAllViews();
            sectionViews.clear();
        }
        int count = presenter.getCarIds().size();
        // Added only to an empty table with at least two models, so it comes once per rebuild and
        // stays first. For example, 3 models give an empty name cell and three 删除 cells at
        // children 1 to 3.
        if (count > 1 && llItems.getChildCount() == 0) {
            ArrayList<String> removes = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                removes.add("删除");
            }
            addRow("", removes, R.color.blue_447ff5);
            LinearLayout row = (LinearLayout) llItems.getChildAt(0);
            for (int i = 0; i < count; i++) {
                // A final copy so that each listener keeps its own column index.
                final int index = i;
                // Offset by one because child 0 is the name cell from addRow.
                row.getChildAt(i + 1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.removeCar(index);
                    }
                });
            }
        }
        for (int i = 0; i < items.size(); i++) {
            TextView section = (TextView) getLayoutInflater().inflate(R.layout.item_compare_category, llItems, false);
            // The title is picked by the running header count rather than i, so an appended batch
            // keeps counting. With 2 headers already present, items.get(0) is titled by category
            // 2.
            section.setText(categoryAdapter.getCategory(sectionViews.size()).getTitle());
            section.setBackgroundColor(getResources().getColor(R.color.compare_section_bg));
            llItems.addView(section);
            sectionViews.add(section);
            for (CompareItem item : items.get(i)) {
                addRow(item.getName(), item.getValues(), R.color.text_black);
            }
        }
    }

    @Override
    public void showCarName(String name) {
        tvCarName.setText(name);
    }

    @Override
    public void clearView() {
        // Leaves llItems with no children, so the next showCompareItems adds the remove row again
        // when two or more models remain.
        tvCarName.setText("");
        categoryAdapter.setCategories(null);
        categoryAdapter.notifyDataSetChanged();
        llItems.removeAllViews();
        sectionViews.clear();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
