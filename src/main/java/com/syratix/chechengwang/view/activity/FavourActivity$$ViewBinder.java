/*
 * Fills the seven view fields of FavourActivity from the layout and clears them again. Each id is
 * looked up as a required view, with the field named in the error text if it is absent, and cast
 * to the field's declared type. unbind sets every field back to null.
 */
package com.syratix.chechengwang.view.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;
import com.syratix.commonlib.view.NoScrollViewPager;

public class FavourActivity$$ViewBinder<T extends FavourActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTab = finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTab'"), R.id.tab_layout, "field 'mTab'");
        target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.pager_show, "field 'mViewPager'"), R.id.pager_show, "field 'mViewPager'");
        target.tvLeft = finder.castView((View) finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'"), R.id.tv_left, "field 'tvLeft'");
        // The right text and the left image come from ids right_text and left_image, which differ
        // from the field names.
        target.tvRight = finder.castView((View) finder.findRequiredView(source, R.id.right_text, "field 'tvRight'"), R.id.right_text, "field 'tvRight'");
        target.ivLeft = finder.castView((View) finder.findRequiredView(source, R.id.left_image, "field 'ivLeft'"), R.id.left_image, "field 'ivLeft'");
        // The left image button is kept as a plain View, so no cast is applied.
        target.leftImageBtn = finder.findRequiredView(source, R.id.left_image_button, "field 'leftImageBtn'");
        target.btnDelete = finder.castView((View) finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'"), R.id.btn_delete, "field 'btnDelete'");
    }

    @Override
    public void unbind(T target) {
        target.mTab = null;
        target.mViewPager = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.ivLeft = null;
        target.leftImageBtn = null;
        target.btnDelete = null;
    }
}
