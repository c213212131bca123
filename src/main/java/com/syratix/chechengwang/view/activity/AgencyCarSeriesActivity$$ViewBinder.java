/*
 * Binds the car-series RecyclerView from the source to mCarSeriesShow on an
 * AgencyCarSeriesActivity. Unbind nulls it. The view is required, so a layout without
 * car_series_show fails at bind.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

// Generated code from Butter Knife. Do not modify!
public class AgencyCarSeriesActivity$$ViewBinder<T extends com.syratix.chechengwang.view.activity.AgencyCarSeriesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_series_show, "field 'mCarSeriesShow'");
    target.mCarSeriesShow = finder.castView(view, R.id.car_series_show, "field 'mCarSeriesShow'");
  }

  @Override public void unbind(T target) {
    target.mCarSeriesShow = null;
  }
}
