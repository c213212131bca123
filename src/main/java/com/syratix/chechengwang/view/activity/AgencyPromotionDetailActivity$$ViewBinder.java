/*
 * Connects the promotion detail screen's layout views to the activity's fields and sends taps on
 * the call and ask rows to the activity's onClick. bind looks up each id in the source, casts it
 * to the field's declared type and stores it. The two clickable rows also get a listener. unbind
 * clears the same fields afterwards, so the activity stops referring to the views.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;

public class AgencyPromotionDetailActivity$$ViewBinder<T extends AgencyPromotionDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails on an id that is not in the source, and the quoted description names
   * the field and method in that failure. castView converts the found view to the type of the
   * field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onClick'");
    target.rlCall = finder.castView(view, R.id.rl_call, "field 'rlCall'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so one burst of taps
    // reaches the activity as a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ask, "field 'rlAsk' and method 'onClick'");
    target.rlAsk = finder.castView(view, R.id.rl_ask, "field 'rlAsk'");
    // This row shares the activity's onClick with the call row. The activity tells the two apart
    // by view id, so the ids here must match the cases it switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_info_title, "field 'tvInfoTitle'");
    target.tvInfoTitle = finder.castView(view, R.id.tv_info_title, "field 'tvInfoTitle'");
    view = finder.findRequiredView(source, R.id.tv_agency_name, "field 'tvAgencyName'");
    target.tvAgencyName = finder.castView(view, R.id.tv_agency_name, "field 'tvAgencyName'");
    view = finder.findRequiredView(source, R.id.tv_4s, "field 'tv4s'");
    target.tv4s = finder.castView(view, R.id.tv_4s, "field 'tv4s'");
    view = finder.findRequiredView(source, R.id.tv_time_description, "field 'tvTimeDescription'");
    target.tvTimeDescription = finder.castView(view, R.id.tv_time_description, "field 'tvTimeDescription'");
    view = finder.findRequiredView(source, R.id.arml_condition, "field 'armlCondition'");
    target.armlCondition = finder.castView(view, R.id.arml_condition, "field 'armlCondition'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
  }

  /**
   * Nulls the same fourteen fields that bind assigned. The click listeners stay attached to the
   * two row views themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rlCall = null;
    target.rlAsk = null;
    target.llBottom = null;
    target.imageView = null;
    target.tvInfoTitle = null;
    target.tvAgencyName = null;
    target.tv4s = null;
    target.tvTimeDescription = null;
    target.armlCondition = null;
    target.tvDescription = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.rv = null;
  }
}
