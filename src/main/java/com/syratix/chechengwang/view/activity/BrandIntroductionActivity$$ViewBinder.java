/*
 * Connects BrandIntroductionActivity to its layout through ButterKnife. bind stores the story text
 * view and the recommended-series list, whose layout id is rv, in the target's fields. unbind sets
 * both fields back to null.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class BrandIntroductionActivity$$ViewBinder<T extends BrandIntroductionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brand_introduction, "field 'mBrandIntroduction'");
    target.mBrandIntroduction = finder.castView(view, R.id.brand_introduction, "field 'mBrandIntroduction'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rvRecommendSeries'");
    target.rvRecommendSeries = finder.castView(view, R.id.rv, "field 'rvRecommendSeries'");
  }

  @Override public void unbind(T target) {
    target.mBrandIntroduction = null;
    target.rvRecommendSeries = null;
  }
}
