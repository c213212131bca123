/*
 * Connects the views in a child row of the expandable on-sale car list to the fields of
 * ChildViewHolder, and disconnects them again. bind looks up each id in the source view and casts
 * the result to the field's type. findRequiredView fails when an id is absent from the row layout,
 * and the quoted field name goes into that error. unbind sets every field back to null.
 */
package com.syratix.chechengwang.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class CarsOnSaleExpandAdapter$ChildViewHolder$$ViewBinder<T extends CarsOnSaleExpandAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.basic_info, "field 'basicInfo'");
    target.basicInfo = finder.castView(view, R.id.basic_info, "field 'basicInfo'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.reduce_price, "field 'reducePrice'");
    target.reducePrice = finder.castView(view, R.id.reduce_price, "field 'reducePrice'");
    // The layout id engine_info fills the field spelled enginInfo, so both names must stay as they
    // are for the lookup and the assignment to match.
    view = finder.findRequiredView(source, R.id.engine_info, "field 'enginInfo'");
    target.enginInfo = finder.castView(view, R.id.engine_info, "field 'enginInfo'");
    // shrink is declared as a plain View, so the found view is stored directly with no castView
    // step.
    view = finder.findRequiredView(source, R.id.shrink, "field 'shrink'");
    target.shrink = view;
    view = finder.findRequiredView(source, R.id.fac_price, "field 'facPrice'");
    target.facPrice = finder.castView(view, R.id.fac_price, "field 'facPrice'");
    view = finder.findRequiredView(source, R.id.ask_low_price, "field 'askLowPrice'");
    target.askLowPrice = finder.castView(view, R.id.ask_low_price, "field 'askLowPrice'");
  }

  /**
   * Sets all seven fields to null so the holder keeps no references to the row's views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.basicInfo = null;
    target.price = null;
    target.reducePrice = null;
    target.enginInfo = null;
    target.shrink = null;
    target.facPrice = null;
    target.askLowPrice = null;
  }
}
