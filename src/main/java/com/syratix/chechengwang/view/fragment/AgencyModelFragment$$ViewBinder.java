/*
 * Connects an AgencyModelFragment's view fields to the views of an inflated layout, then clears
 * them again. bind looks up each required view in source by resource id through the finder, casts
 * it to the field's type and stores it on target. Five of those views also get a debounced click
 * listener that forwards to target.onClick. unbind sets the same twenty fields back to null and
 * does not touch the listeners already set on the views.
 */
package com.syratix.chechengwang.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;
import com.syratix.commonlib.view.AutoResizeMarginLayout;

/**
 * T may be AgencyModelFragment or a subclass, because the binder only uses its package-visible
 * fields and its onClick method.
 */
public class AgencyModelFragment$$ViewBinder<T extends AgencyModelFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rl_call is bound both as the rlCall field and as a click source.
    view = finder.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onClick'");
    target.rlCall = finder.<RelativeLayout>castView(view, R.id.rl_call, "field 'rlCall'");
    // DebouncingOnClickListener drops a click that arrives right after one it has handled, so a
    // fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same target.onClick, which tells the source apart by the
        // clicked view's id.
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ask, "field 'rlAsk' and method 'onClick'");
    target.rlAsk = finder.<RelativeLayout>castView(view, R.id.rl_ask, "field 'rlAsk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Descriptions without "and method" mark views that are bound as fields only, with no listener
    // attached.
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.<LinearLayout>castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.<ImageView>castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_model_name, "field 'tvModelName'");
    target.tvModelName = finder.<TextView>castView(view, R.id.tv_model_name, "field 'tvModelName'");
    view = finder.findRequiredView(source, R.id.tv_low_price, "field 'tvLowPrice'");
    target.tvLowPrice = finder.<TextView>castView(view, R.id.tv_low_price, "field 'tvLowPrice'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
    target.tvOriginPrice = finder.<TextView>castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'");
    view = finder.findRequiredView(source, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    target.tvDiscountPrice = finder.<TextView>castView(view, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    view = finder.findRequiredView(source, R.id.tv_discount_rate, "field 'tvDiscountRate'");
    target.tvDiscountRate = finder.<TextView>castView(view, R.id.tv_discount_rate, "field 'tvDiscountRate'");
    view = finder.findRequiredView(source, R.id.ll_color, "field 'llColor'");
    target.llColor = finder.<LinearLayout>castView(view, R.id.ll_color, "field 'llColor'");
    view = finder.findRequiredView(source, R.id.ll_car_params, "field 'llCarParams' and method 'onClick'");
    target.llCarParams = finder.<LinearLayout>castView(view, R.id.ll_car_params, "field 'llCarParams'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.arml_condition, "field 'armlCondition'");
    // The view is cast to AutoResizeMarginLayout, so the layout must declare arml_condition with
    // that type or the cast fails.
    target.armlCondition = finder.<AutoResizeMarginLayout>castView(view, R.id.arml_condition, "field 'armlCondition'");
    view = finder.findRequiredView(source, R.id.ll_condition_wrap, "field 'llConditionWrap'");
    target.llConditionWrap = finder.<LinearLayout>castView(view, R.id.ll_condition_wrap, "field 'llConditionWrap'");
    view = finder.findRequiredView(source, R.id.iv_brand_icon, "field 'ivBrandIcon'");
    target.ivBrandIcon = finder.<ImageView>castView(view, R.id.iv_brand_icon, "field 'ivBrandIcon'");
    view = finder.findRequiredView(source, R.id.fl_icon, "field 'flIcon'");
    target.flIcon = finder.<FrameLayout>castView(view, R.id.fl_icon, "field 'flIcon'");
    view = finder.findRequiredView(source, R.id.tv_agency_name, "field 'tvAgencyName'");
    target.tvAgencyName = finder.<TextView>castView(view, R.id.tv_agency_name, "field 'tvAgencyName'");
    view = finder.findRequiredView(source, R.id.ll_agency_tags, "field 'llAgencyTags'");
    target.llAgencyTags = finder.<LinearLayout>castView(view, R.id.ll_agency_tags, "field 'llAgencyTags'");
    view = finder.findRequiredView(source, R.id.rl_agency_homepage, "field 'rlAgencyHomepage' and method 'onClick'");
    target.rlAgencyHomepage = finder.<RelativeLayout>castView(view, R.id.rl_agency_homepage, "field 'rlAgencyHomepage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.<TextView>castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_agency_on_sale, "field 'rlAgencyOnSale' and method 'onClick'");
    target.rlAgencyOnSale = finder.<RelativeLayout>castView(view, R.id.rl_agency_on_sale, "field 'rlAgencyOnSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * After this runs, every field set in bind is null. Any later use of those fields on target
   * needs a fresh bind first.
   */
  @Override
  public void unbind(T target) {
    // Nulling the references means the fragment no longer holds on to the old view hierarchy.
    target.rlCall = null;
    target.rlAsk = null;
    target.llBottom = null;
    target.ivHead = null;
    target.tvModelName = null;
    target.tvLowPrice = null;
    target.tvOriginPrice = null;
    target.tvDiscountPrice = null;
    target.tvDiscountRate = null;
    target.llColor = null;
    target.llCarParams = null;
    target.armlCondition = null;
    target.llConditionWrap = null;
    target.ivBrandIcon = null;
    target.flIcon = null;
    target.tvAgencyName = null;
    target.llAgencyTags = null;
    target.rlAgencyHomepage = null;
    target.tvRight = null;
    target.rlAgencyOnSale = null;
  }
}
