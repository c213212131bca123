/*
 * Attaches the detail screen's views to the activity's fields by resource id, and unbind clears
 * the same fields again. bind must run before any field is read, because the detail handler writes
 * to these views as soon as the response arrives.
 */
package com.syratix.chechengwang.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class WordOfMouthDetailActivity$$ViewBinder<T extends com.syratix.chechengwang.view.activity.WordOfMouthDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up and then cast to the field's declared type, ImageView, TextView or
    // RecyclerView. If a required id is missing, or the view's type does not match the field, the
    // quoted field name is reported in the failure.
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.feature_show, "field 'mFeatureShow'");
    target.mFeatureShow = finder.castView(view, R.id.feature_show, "field 'mFeatureShow'");
    view = finder.findRequiredView(source, R.id.image_show, "field 'mImageShow'");
    target.mImageShow = finder.castView(view, R.id.image_show, "field 'mImageShow'");
    view = finder.findRequiredView(source, R.id.car_name, "field 'mCarName'");
    target.mCarName = finder.castView(view, R.id.car_name, "field 'mCarName'");
    view = finder.findRequiredView(source, R.id.tv_car_series_name, "field 'mCarSeriesName'");
    target.mCarSeriesName = finder.castView(view, R.id.tv_car_series_name, "field 'mCarSeriesName'");
    // The toolbar title, mileage, consumption and view-count labels are bound the same way as the
    // header fields above.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_mileage, "field 'tvMileage'");
    target.tvMileage = finder.castView(view, R.id.tv_mileage, "field 'tvMileage'");
    view = finder.findRequiredView(source, R.id.tv_oil, "field 'tvOil'");
    target.tvOil = finder.castView(view, R.id.tv_oil, "field 'tvOil'");
    view = finder.findRequiredView(source, R.id.tv_oil_type, "field 'tvOilType'");
    target.tvOilType = finder.castView(view, R.id.tv_oil_type, "field 'tvOilType'");
    view = finder.findRequiredView(source, R.id.tv_view, "field 'tvView'");
    target.tvView = finder.castView(view, R.id.tv_view, "field 'tvView'");
  }

  @Override
  public void unbind(T target) {
    // Unbind clears all twelve fields bound above so the activity no longer holds its views. The
    // detail handler writes to these fields, so a response arriving after unbind would meet null
    // fields.
    target.mAvatar = null;
    target.mUserName = null;
    target.mDate = null;
    target.mFeatureShow = null;
    target.mImageShow = null;
    target.mCarName = null;
    target.mCarSeriesName = null;
    target.tvTitle = null;
    target.tvMileage = null;
    target.tvOil = null;
    target.tvOilType = null;
    target.tvView = null;
  }
}
