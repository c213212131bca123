/*
 * Connects BrandActivity to its layout through ButterKnife. bind looks up the brand list, the
 * index bar and the letter indicator by id and stores each in the matching field of the target.
 * findRequiredView is used for each, so every one of the three ids must exist in the layout.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class BrandActivity$$ViewBinder<T extends BrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brand_show, "field 'mBrandShow'");
    target.mBrandShow = finder.castView(view, R.id.brand_show, "field 'mBrandShow'");
    view = finder.findRequiredView(source, R.id.index_bar, "field 'mIndexBar'");
    target.mIndexBar = finder.castView(view, R.id.index_bar, "field 'mIndexBar'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
  }

  /**
   * All three view fields are set back to null, so the activity no longer holds the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mBrandShow = null;
    target.mIndexBar = null;
    target.mIndicator = null;
  }
}
