/*
 * Copies the views that AgencyCarPopupWindow's annotated fields need from an inflated layout into
 * those fields, and clears them again in unbind.
 */
package com.syratix.chechengwang.widget;

import android.view.View;

import com.syratix.chechengwang.R;

public class AgencyCarPopupWindow$$ViewBinder<T extends com.syratix.chechengwang.widget.AgencyCarPopupWindow> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking one of these ids fails here with the field name
   * in the message. The left button is stored as a plain View, with no cast.
   */
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_series_show, "field 'mCarSeriesShow'");
    target.mCarSeriesShow = (android.support.v7.widget.RecyclerView) finder.castView(view, R.id.car_series_show, "field 'mCarSeriesShow'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (android.widget.TextView) finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.left_image_button, "field 'mLeftButton'");
    target.mLeftButton = view;
    view = finder.findRequiredView(source, R.id.left_image, "field 'mLeftImage'");
    target.mLeftImage = (android.widget.ImageView) finder.castView(view, R.id.left_image, "field 'mLeftImage'");
  }

  /**
   * Only drops the field references. Nothing is detached from the views themselves.
   */
  public void unbind(T target) {
    target.mCarSeriesShow = null;
    target.mTitle = null;
    target.mLeftButton = null;
    target.mLeftImage = null;
  }
}
