/*
 * Links the picture viewer's pager and toolbar fields to views in the inflated layout, and clears
 * both references on unbind.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class PictureDetailActivity$$ViewBinder<T extends com.syratix.chechengwang.view.activity.PictureDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, and castView
    // then assigns the view as the field's type.
    view = finder.findRequiredView(source, R.id.vp_img, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.vp_img, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.mVp = null;
    target.toolbar = null;
  }
}
