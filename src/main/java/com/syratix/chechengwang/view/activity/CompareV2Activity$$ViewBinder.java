/*
 * Connects CompareV2Activity's annotated view fields and its single onClick handler to an inflated
 * layout. bind finds each id in source through the Finder, casts the view to the field's type and
 * stores it on target. Ten of those views (both price labels, both ask buttons, both koubei-more
 * labels, both agency labels, the diff toggle and tv_to_compare) also get a debouncing listener
 * that forwards to target.onClick, so every click lands in one switch on the view id. unbind
 * clears the same 33 fields that bind sets.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;

/**
 * The type parameter lets the same binder fill in CompareV2Activity or any subclass of it, because
 * it only touches fields and onClick declared on CompareV2Activity.
 */
public class CompareV2Activity$$ViewBinder<T extends com.syratix.chechengwang.view.activity.CompareV2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is only needed long enough to cast it
    // and, for clickable ones, to attach a listener.
    View view;
    // findRequiredView fails with an exception naming the quoted field if the id is absent from
    // the layout, so removing a view from the XML without removing its binding here breaks the
    // screen at bind time. The quoted text is only used in that error message.
    view = finder.findRequiredView(source, R.id.rv_car, "field 'rvCar'");
    // castView raises an error naming the field if the view's class cannot be assigned to the
    // field's declared type, for example if rv_car stopped being a RecyclerView.
    target.rvCar = finder.castView(view, R.id.rv_car, "field 'rvCar'");
    view = finder.findRequiredView(source, R.id.cpi, "field 'pageIndicator'");
    target.pageIndicator = finder.castView(view, R.id.cpi, "field 'pageIndicator'");
    view = finder.findRequiredView(source, R.id.cpi_little, "field 'pageIndicatorLittle'");
    target.pageIndicatorLittle = finder.castView(view, R.id.cpi_little, "field 'pageIndicatorLittle'");
    view = finder.findRequiredView(source, R.id.iv_pk, "field 'ivPk'");
    target.ivPk = finder.castView(view, R.id.iv_pk, "field 'ivPk'");
    view = finder.findRequiredView(source, R.id.tv_all_price_reference_right, "field 'tvAllPriceReferenceRight'");
    target.tvAllPriceReferenceRight = finder.castView(view, R.id.tv_all_price_reference_right, "field 'tvAllPriceReferenceRight'");
    view = finder.findRequiredView(source, R.id.tv_only_car_price_right, "field 'tvOnlyCarPriceRight'");
    target.tvOnlyCarPriceRight = finder.castView(view, R.id.tv_only_car_price_right, "field 'tvOnlyCarPriceRight'");
    // The description names both the field and the method because this one lookup feeds both: the
    // field assignment and the click listener below use the same view instance.
    view = finder.findRequiredView(source, R.id.tv_right_all_price, "field 'tvRightAllPrice' and method 'onClick'");
    target.tvRightAllPrice = finder.castView(view, R.id.tv_right_all_price, "field 'tvRightAllPrice'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a fast double tap does not start the same screen twice. The view is
    // passed through so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right_ask, "field 'btnRightAsk' and method 'onClick'");
    target.btnRightAsk = finder.castView(view, R.id.btn_right_ask, "field 'btnRightAsk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_price_reference_left, "field 'tvAllPriceReferenceLeft'");
    target.tvAllPriceReferenceLeft = finder.castView(view, R.id.tv_all_price_reference_left, "field 'tvAllPriceReferenceLeft'");
    view = finder.findRequiredView(source, R.id.tv_only_car_price_left, "field 'tvOnlyCarPriceLeft'");
    target.tvOnlyCarPriceLeft = finder.castView(view, R.id.tv_only_car_price_left, "field 'tvOnlyCarPriceLeft'");
    view = finder.findRequiredView(source, R.id.tv_left_all_price, "field 'tvLeftAllPrice' and method 'onClick'");
    target.tvLeftAllPrice = finder.castView(view, R.id.tv_left_all_price, "field 'tvLeftAllPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_left_ask, "field 'btnLeftAsk' and method 'onClick'");
    target.btnLeftAsk = finder.castView(view, R.id.btn_left_ask, "field 'btnLeftAsk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Guidelines are bound like any other view even though none of them takes a click; the
    // activity only holds them as fields.
    view = finder.findRequiredView(source, R.id.guideline_koubei, "field 'guidelineKoubei'");
    target.guidelineKoubei = finder.castView(view, R.id.guideline_koubei, "field 'guidelineKoubei'");
    view = finder.findRequiredView(source, R.id.tv_koubei_left, "field 'tvKoubeiLeft'");
    target.tvKoubeiLeft = finder.castView(view, R.id.tv_koubei_left, "field 'tvKoubeiLeft'");
    view = finder.findRequiredView(source, R.id.rating_left, "field 'ratingLeft'");
    target.ratingLeft = finder.castView(view, R.id.rating_left, "field 'ratingLeft'");
    view = finder.findRequiredView(source, R.id.tv_koubei_info_left, "field 'tvKoubeiInfoLeft'");
    target.tvKoubeiInfoLeft = finder.castView(view, R.id.tv_koubei_info_left, "field 'tvKoubeiInfoLeft'");
    view = finder.findRequiredView(source, R.id.tv_koubei_more_left, "field 'tvKoubeiMoreLeft' and method 'onClick'");
    target.tvKoubeiMoreLeft = finder.castView(view, R.id.tv_koubei_more_left, "field 'tvKoubeiMoreLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.guideline2, "field 'guideline2'");
    target.guideline2 = finder.castView(view, R.id.guideline2, "field 'guideline2'");
    view = finder.findRequiredView(source, R.id.tv_agency_left, "field 'tvAgencyLeft' and method 'onClick'");
    target.tvAgencyLeft = finder.castView(view, R.id.tv_agency_left, "field 'tvAgencyLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agency_right, "field 'tvAgencyRight' and method 'onClick'");
    target.tvAgencyRight = finder.castView(view, R.id.tv_agency_right, "field 'tvAgencyRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_config, "field 'rvConfig'");
    target.rvConfig = finder.castView(view, R.id.rv_config, "field 'rvConfig'");
    view = finder.findRequiredView(source, R.id.flow_left, "field 'flowLeft'");
    target.flowLeft = finder.castView(view, R.id.flow_left, "field 'flowLeft'");
    view = finder.findRequiredView(source, R.id.flow_right, "field 'flowRight'");
    target.flowRight = finder.castView(view, R.id.flow_right, "field 'flowRight'");
    view = finder.findRequiredView(source, R.id.tv_koubei_right, "field 'tvKoubeiRight'");
    target.tvKoubeiRight = finder.castView(view, R.id.tv_koubei_right, "field 'tvKoubeiRight'");
    view = finder.findRequiredView(source, R.id.rating_right, "field 'ratingRight'");
    target.ratingRight = finder.castView(view, R.id.rating_right, "field 'ratingRight'");
    view = finder.findRequiredView(source, R.id.tv_koubei_info_right, "field 'tvKoubeiInfoRight'");
    target.tvKoubeiInfoRight = finder.castView(view, R.id.tv_koubei_info_right, "field 'tvKoubeiInfoRight'");
    view = finder.findRequiredView(source, R.id.tv_koubei_more_right, "field 'tvKoubeiMoreRight' and method 'onClick'");
    target.tvKoubeiMoreRight = finder.castView(view, R.id.tv_koubei_more_right, "field 'tvKoubeiMoreRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The field name tvShowAllDiff differs from the id tv_show_all_diff_string, so renaming either
    // side has to be matched by hand here and in the activity's annotation.
    view = finder.findRequiredView(source, R.id.tv_show_all_diff_string, "field 'tvShowAllDiff' and method 'onClick'");
    target.tvShowAllDiff = finder.castView(view, R.id.tv_show_all_diff_string, "field 'tvShowAllDiff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.rv_car_little, "field 'rvCarLittle'");
    target.rvCarLittle = finder.castView(view, R.id.rv_car_little, "field 'rvCarLittle'");
    view = finder.findRequiredView(source, R.id.ll_little_car, "field 'llLittleCar'");
    target.llLittleCar = finder.castView(view, R.id.ll_little_car, "field 'llLittleCar'");
    view = finder.findRequiredView(source, R.id.pfl, "field 'progressFrameLayout'");
    target.progressFrameLayout = finder.castView(view, R.id.pfl, "field 'progressFrameLayout'");
    // tv_to_compare is looked up only to attach a click listener; no field receives it, which is
    // why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_to_compare, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped. The click listeners set in bind stay on the views, so a
   * click reaching a view after unbind would still call target.onClick.
   */
  @Override
  public void unbind(T target) {
    target.rvCar = null;
    target.pageIndicator = null;
    target.pageIndicatorLittle = null;
    target.ivPk = null;
    target.tvAllPriceReferenceRight = null;
    target.tvOnlyCarPriceRight = null;
    target.tvRightAllPrice = null;
    target.btnRightAsk = null;
    target.tvAllPriceReferenceLeft = null;
    target.tvOnlyCarPriceLeft = null;
    target.tvLeftAllPrice = null;
    target.btnLeftAsk = null;
    target.guidelineKoubei = null;
    target.tvKoubeiLeft = null;
    target.ratingLeft = null;
    target.tvKoubeiInfoLeft = null;
    target.tvKoubeiMoreLeft = null;
    target.guideline2 = null;
    target.tvAgencyLeft = null;
    target.tvAgencyRight = null;
    target.rvConfig = null;
    target.flowLeft = null;
    target.flowRight = null;
    target.tvKoubeiRight = null;
    target.ratingRight = null;
    target.tvKoubeiInfoRight = null;
    target.tvKoubeiMoreRight = null;
    target.mToolbar = null;
    target.tvShowAllDiff = null;
    target.sv = null;
    target.rvCarLittle = null;
    target.llLittleCar = null;
    target.progressFrameLayout = null;
  }
}
