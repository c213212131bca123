/*
 * Looks up six views in the source and stores them in an AgencyActivity's fields: city and brand
 * labels, the list, the two choose buttons and the refresh layout. Every lookup is required, so a
 * layout missing any of these ids fails at bind. Unbind nulls the same six fields.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

// Generated code from Butter Knife. Do not modify!
public class AgencyActivity$$ViewBinder<T extends com.syratix.chechengwang.view.activity.AgencyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city, "field 'mCity'");
    target.mCity = finder.castView(view, R.id.city, "field 'mCity'");
    view = finder.findRequiredView(source, R.id.brand, "field 'mBrand'");
    target.mBrand = finder.castView(view, R.id.brand, "field 'mBrand'");
    view = finder.findRequiredView(source, R.id.agency_show, "field 'mAgencyShow'");
    target.mAgencyShow = finder.castView(view, R.id.agency_show, "field 'mAgencyShow'");
    view = finder.findRequiredView(source, R.id.choose_brand, "field 'mChooseBrand'");
    // No cast is needed here because mChooseBrand and mChooseCity are declared as plain View. The
    // same holds for mChooseCity below.
    target.mChooseBrand = view;
    view = finder.findRequiredView(source, R.id.choose_city, "field 'mChooseCity'");
    target.mChooseCity = view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  /**
   * After unbind, any use of these fields by the activity hits null.
   */
  @Override public void unbind(T target) {
    target.mCity = null;
    target.mBrand = null;
    target.mAgencyShow = null;
    target.mChooseBrand = null;
    target.mChooseCity = null;
    target.mRefreshLayout = null;
  }
}
