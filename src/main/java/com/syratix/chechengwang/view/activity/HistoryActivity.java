/*
 * Hosts a tabbed history screen with one pager page per history type. Edit, left-button and delete
 * clicks are not acted on here but forwarded to the edit controller of the page fragment that is
 * current at click time. Public setters switch the toolbar between normal and edit mode, relabel
 * or hide the right text and show the delete button with a count.
 */
package com.syratix.chechengwang.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.HistoryType;
import com.syratix.chechengwang.view.adapter.HistoryPagerAdapter;
import com.syratix.commonlib.view.NoScrollViewPager;

import java.util.ArrayList;

public class HistoryActivity extends BaseToolbarActivity {

    @Bind(R.id.tab_layout) TabLayout mTab;
    @Bind(R.id.pager_show) NoScrollViewPager mViewPager;
    @Bind(R.id.tv_left) TextView tvLeft;
    @Bind(R.id.right_text) TextView tvRight;
    @Bind(R.id.left_image) ImageView ivLeft;
    @Bind(R.id.left_image_button) View leftImageBtn;
    @Bind(R.id.btn_delete) Button btnDelete;

    HistoryPagerAdapter pagerAdapter;

    /**
     * The list order is the tab and page order: car model, car series, word of mouth, article.
     */
    private ArrayList<HistoryType> getHistoryTypes() {
        ArrayList<HistoryType> types = new ArrayList<>();
        types.add(HistoryType.CAR_MODEL);
        types.add(HistoryType.CAR_SERIES);
        types.add(HistoryType.WORLD_OF_MOUTH);
        types.add(HistoryType.ARTICLE);
        return types;
    }

    private void onEditClicked() {
        pagerAdapter.getCurrentFragment().getEditController().onRightClick();
    }

    private void onBackClicked() {
        pagerAdapter.getCurrentFragment().getEditController().onLeftClick();
    }

    public void setRightText(String rightText) {
        tvRight.setText(rightText);
    }

    /**
     * Example: show=true, count=3 makes the button visible, enabled and labelled with 3 in
     * brackets; count 0 or below keeps it visible but disabled with the bare label; show=false
     * removes it from layout with GONE.
     */
    public void updateDeleteButton(boolean show, int count) {
        if (show) {
            this.btnDelete.setVisibility(View.VISIBLE);
            if (count > 0) {
                btnDelete.setEnabled(true);
                btnDelete.setText("删除("+count+")");
            } else {
                btnDelete.setEnabled(false);
                btnDelete.setText("删除");
            }
        } else {
            btnDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Edit mode swaps the back icon for a cancel label, hides the tabs and stops swiping; since
     * edit and delete clicks target the current fragment, locking the page keeps them on the page
     * where editing began.
     */
    public void setEditMode(boolean editMode) {
        if (editMode) {
            this.tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText("取消");
            this.ivLeft.setVisibility(View.GONE);
            this.mTab.setVisibility(View.GONE);
            this.mViewPager.setCanSwipe(false);
        } else {
            this.tvLeft.setVisibility(View.GONE);
            this.ivLeft.setVisibility(View.VISIBLE);
            this.mTab.setVisibility(View.VISIBLE);
            this.mViewPager.setCanSwipe(true);
        }
    }

    // true hides the right text, false shows it
    public void setRightTextVisible(boolean visisble) {
        if (visisble) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        pagerAdapter = new HistoryPagerAdapter(getSupportFragmentManager(), getHistoryTypes());
        this.mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager reads the tabs from the pager's adapter, so it must follow
        // setAdapter.
        this.mTab.setupWithViewPager(this.mViewPager);
        this.mViewPager.setOffscreenPageLimit(0);
        this.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagerAdapter.getCurrentFragment().getEditController().onDeleteClick();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // The right toolbar text starts as the edit label and its clicks go to onEditClicked.
        setToolbarTitle(getString(R.string.title_history))
                .resetLeftIcon()
                .setRightText("编辑", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onEditClicked();
                    }
                });
        this.leftImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });
    }
}
