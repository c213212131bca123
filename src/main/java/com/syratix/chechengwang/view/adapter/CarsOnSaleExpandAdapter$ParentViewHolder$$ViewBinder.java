/*
 * Connects the views in a group header row of the expandable on-sale car list to the fields of
 * ParentViewHolder, and disconnects them again. Each id is looked up in the source view as a
 * required view and cast to the field's type. A missing id fails, and the quoted field name
 * appears in the error.
 */
package com.syratix.chechengwang.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class CarsOnSaleExpandAdapter$ParentViewHolder$$ViewBinder<T extends CarsOnSaleExpandAdapter.ParentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_series_name, "field 'carSeriesName'");
    target.carSeriesName = finder.castView(view, R.id.car_series_name, "field 'carSeriesName'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.car_img, "field 'carImg'");
    target.carImg = finder.castView(view, R.id.car_img, "field 'carImg'");
    // divider is typed as a plain View, so no cast is needed before the assignment.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.indicator_arrow, "field 'indicatorArrow'");
    target.indicatorArrow = finder.castView(view, R.id.indicator_arrow, "field 'indicatorArrow'");
  }

  /**
   * Sets all six fields to null so the holder no longer references the header row's views.
   */
  @Override public void unbind(T target) {
    target.carSeriesName = null;
    target.num = null;
    target.price = null;
    target.carImg = null;
    target.divider = null;
    target.indicatorArrow = null;
  }
}
