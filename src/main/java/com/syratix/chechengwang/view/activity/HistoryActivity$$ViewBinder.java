/*
 * Binds seven views of the history screen by id into the activity's fields: the tab bar, the
 * pager, the toolbar's left text, right text, left icon and left button, and the delete button;
 * unbind sets all seven back to null.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class HistoryActivity$$ViewBinder<T extends com.syratix.chechengwang.view.activity.HistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails on a missing id instead of leaving the field null, so the
    // layout must contain all seven ids.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab_layout, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.pager_show, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager_show, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // The right_text id feeds tvRight, which the activity's setters relabel, show and hide.
    view = finder.findRequiredView(source, R.id.right_text, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.right_text, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.left_image, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.left_image, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.left_image_button, "field 'leftImageBtn'");
    // No cast is needed because leftImageBtn is declared as a plain View.
    target.leftImageBtn = view;
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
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
