/*
 * Hosts four favourite types as tabs in a pager, plus a shared toolbar and delete button that act
 * on whichever tab is showing. The toolbar's edit and cancel clicks and the delete button all go
 * to the current fragment's edit helper. Public setters switch the header into edit mode, show or
 * hide the right text, and update the delete button's label and state.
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
import com.syratix.chechengwang.bean.FavourType;
import com.syratix.chechengwang.view.adapter.FavourPagerAdapter;
import com.syratix.commonlib.view.NoScrollViewPager;

import java.util.ArrayList;

public class FavourActivity extends BaseToolbarActivity {

    @Bind(R.id.tab_layout)
    TabLayout mTab;
    @Bind(R.id.pager_show)
    NoScrollViewPager mViewPager;

    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.right_text)
    TextView tvRight;
    @Bind(R.id.left_image)
    ImageView ivLeft;
    @Bind(R.id.left_image_button)
    View leftImageBtn;

    @Bind(R.id.btn_delete)
    Button btnDelete;

    FavourPagerAdapter pagerAdapter;

    /**
     * Tab order follows this list: CAR_MODEL, CAR_SERIES, WORLD_OF_MOUTH, then ARTICLE.
     */
    private ArrayList<FavourType> buildFavourTypes() {
        ArrayList<FavourType> favourTypes = new ArrayList<>();
        favourTypes.add(FavourType.CAR_MODEL);
        favourTypes.add(FavourType.CAR_SERIES);
        favourTypes.add(FavourType.WORLD_OF_MOUTH);
        favourTypes.add(FavourType.ARTICLE);
        return favourTypes;
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    private void onEditClick() {
        // Edit, cancel and delete all go through pagerAdapter.getCurrentFragment(), so they act
        // only on the tab on screen.
        pagerAdapter.getCurrentFragment().getEditHelper().startEdit();
    }

    private void onCancelEditClick() {
        pagerAdapter.getCurrentFragment().getEditHelper().cancelEdit();
    }

    /**
     * hasSelected decides visibility and selectedCount decides state. (true, 3) shows an enabled
     * "删除(3)", (true, 0) shows a disabled "删除", and false hides the button whatever the count.
     */
    public void updateDeleteButton(boolean hasSelected, int selectedCount) {
        if (hasSelected) {
            btnDelete.setVisibility(View.VISIBLE);
            if (selectedCount > 0) {
                btnDelete.setEnabled(true);
                btnDelete.setText("删除(" + selectedCount + ")");
            } else {
                btnDelete.setEnabled(false);
                btnDelete.setText("删除");
            }
        } else {
            btnDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Edit mode shows the cancel text, hides the back image and the tabs, and stops swiping, so
     * the tab whose helper receives the edit calls stays on screen.
     */
    public void setEditMode(boolean editMode) {
        if (editMode) {
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText("取消");
            ivLeft.setVisibility(View.GONE);
            mTab.setVisibility(View.GONE);
            mViewPager.setCanSwipe(false);
        } else {
            tvLeft.setVisibility(View.GONE);
            ivLeft.setVisibility(View.VISIBLE);
            mTab.setVisibility(View.VISIBLE);
            mViewPager.setCanSwipe(true);
        }
    }

    public void setRightVisible(boolean visible) {
        if (visible) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        pagerAdapter = new FavourPagerAdapter(getSupportFragmentManager(), buildFavourTypes());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(0);
        mTab.setupWithViewPager(mViewPager);
        // Delete is wired here, while edit and cancel are wired in onCreate.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagerAdapter.getCurrentFragment().getEditHelper().deleteSelected();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favour);
        // The toolbar's "编辑" text starts editing on the current tab, and leftImageBtn cancels it.
        setToolbarTitle(getString(R.string.title_favour)).resetLeftIcon().setRightText("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEditClick();
            }
        });
        leftImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelEditClick();
            }
        });
    }

}
