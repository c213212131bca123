/*
 * Links the ranking screen's tab indicator and pager fields to layout views by id, and clears both
 * on unbind.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class SaleRankingActivity$$ViewBinder<T extends com.syratix.chechengwang.view.activity.SaleRankingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required; a missing id fails binding with the quoted field description.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'mMagicIndicator'");
    target.mMagicIndicator = finder.castView(view, R.id.magic_indicator, "field 'mMagicIndicator'");
    view = finder.findRequiredView(source, R.id.pager_show, "field 'mPagerShow'");
    target.mPagerShow = finder.castView(view, R.id.pager_show, "field 'mPagerShow'");
  }

  @Override
  public void unbind(T target) {
    target.mMagicIndicator = null;
    target.mPagerShow = null;
  }
}
