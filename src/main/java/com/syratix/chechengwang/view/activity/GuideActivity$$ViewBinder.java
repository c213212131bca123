/*
 * Binds the guide pager view found by id into the activity's mGuideShow field and clears it on
 * unbind.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class GuideActivity$$ViewBinder<T extends com.syratix.chechengwang.view.activity.GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_show, "field 'mGuideShow'");
    target.mGuideShow = finder.castView(view, R.id.guide_show, "field 'mGuideShow'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the reference lets the view be freed along with its layout.
    target.mGuideShow = null;
  }
}
