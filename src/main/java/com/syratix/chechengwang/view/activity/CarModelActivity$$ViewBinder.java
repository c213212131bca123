/*
 * Connects CarModelActivity's annotated fields and click methods to the views of whatever `source`
 * the ButterKnife finder searches. bind looks up each id in turn, stores the cast view on the
 * target, and attaches a DebouncingOnClickListener where a method is bound. Most clickable views
 * forward to onClickConfig; the two sort rows forward to clickSortLeft and clickSortRight. unbind
 * clears the same fields so the activity stops holding its views.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;

/**
 * Works for CarModelActivity or any subclass of it, since T only has to extend it. This lets bind
 * write the package-private fields and call the click methods directly.
 */
public class CarModelActivity$$ViewBinder<T extends CarModelActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so an id missing from the layout fails at bind time instead
   * of leaving a null field. The quoted text names the field and method that needed the view, for
   * the failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener must be attached right after its
    // own lookup and before the next assignment.
    View view;
    view = finder.findRequiredView(source, R.id.btn_bottom_ask, "field 'btnBottomAsk' and method 'onClickConfig'");
    // castView casts to the field's declared type, such as Button here. A layout that puts a
    // different widget under this id fails with the field named in the message.
    target.btnBottomAsk = finder.castView(view, R.id.btn_bottom_ask, "field 'btnBottomAsk'");
    // The debouncing base class drops a repeat click that arrives while an earlier one is still
    // pending. Double taps therefore don't open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through so onClickConfig can branch on its id.
        target.onClickConfig(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_car_model, "field 'ivCarModel' and method 'onClickConfig'");
    target.ivCarModel = finder.castView(view, R.id.iv_car_model, "field 'ivCarModel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfig(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_model_name, "field 'tvCarModelName'");
    target.tvCarModelName = finder.castView(view, R.id.tv_car_model_name, "field 'tvCarModelName'");
    view = finder.findRequiredView(source, R.id.tv_price_guide, "field 'tvPriceGuide'");
    target.tvPriceGuide = finder.castView(view, R.id.tv_price_guide, "field 'tvPriceGuide'");
    view = finder.findRequiredView(source, R.id.rl_top_img, "field 'rlTopImg'");
    target.rlTopImg = finder.castView(view, R.id.rl_top_img, "field 'rlTopImg'");
    view = finder.findRequiredView(source, R.id.tv_picture, "field 'tvPicture' and method 'onClickConfig'");
    target.tvPicture = finder.castView(view, R.id.tv_picture, "field 'tvPicture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfig(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_config, "field 'tvConfig' and method 'onClickConfig'");
    target.tvConfig = finder.castView(view, R.id.tv_config, "field 'tvConfig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfig(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onClickConfig'");
    target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfig(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_information, "field 'tvInformation' and method 'onClickConfig'");
    target.tvInformation = finder.castView(view, R.id.tv_information, "field 'tvInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfig(v);
      }
    });
    // The left sort row gets its own handler because it opens a popup rather than a new screen.
    view = finder.findRequiredView(source, R.id.rl_sort_left, "field 'rlSortLeft' and method 'clickSortLeft'");
    target.rlSortLeft = finder.castView(view, R.id.rl_sort_left, "field 'rlSortLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSortLeft(v);
      }
    });
    // Like the left row, but it calls clickSortRight, which fills the popup with brand options.
    view = finder.findRequiredView(source, R.id.rl_sort_right, "field 'rlSortRight' and method 'clickSortRight'");
    target.rlSortRight = finder.castView(view, R.id.rl_sort_right, "field 'rlSortRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSortRight(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.ll_sort, "field 'llSort'");
    target.llSort = finder.castView(view, R.id.ll_sort, "field 'llSort'");
    view = finder.findRequiredView(source, R.id.rv_agency, "field 'rvAgency'");
    target.rvAgency = finder.castView(view, R.id.rv_agency, "field 'rvAgency'");
    view = finder.findRequiredView(source, R.id.tv_agency_count, "field 'tvAgencyCount'");
    target.tvAgencyCount = finder.castView(view, R.id.tv_agency_count, "field 'tvAgencyCount'");
    view = finder.findRequiredView(source, R.id.rl_agency_count, "field 'rlAgencyCount'");
    target.rlAgencyCount = finder.castView(view, R.id.rl_agency_count, "field 'rlAgencyCount'");
    view = finder.findRequiredView(source, R.id.rv_recommend_series, "field 'rvRecommendSeries'");
    target.rvRecommendSeries = finder.castView(view, R.id.rv_recommend_series, "field 'rvRecommendSeries'");
    // llRecommend is a plain View, so the found view is stored with no castView step; llCalc,
    // llBottom and dividerTopList are handled the same way.
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'");
    target.llRecommend = view;
    view = finder.findRequiredView(source, R.id.sticky_layout, "field 'stickyScrollView'");
    target.stickyScrollView = finder.castView(view, R.id.sticky_layout, "field 'stickyScrollView'");
    // The Baidu MapView is bound like any other view. Its lifecycle calls are made by the
    // activity, not here.
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tv_price_loan, "field 'tvPriceLoan'");
    target.tvPriceLoan = finder.castView(view, R.id.tv_price_loan, "field 'tvPriceLoan'");
    view = finder.findRequiredView(source, R.id.tv_price_cash, "field 'tvPriceCash'");
    target.tvPriceCash = finder.castView(view, R.id.tv_price_cash, "field 'tvPriceCash'");
    view = finder.findRequiredView(source, R.id.iv_compare, "field 'ivCompare' and method 'onClickConfig'");
    target.ivCompare = finder.castView(view, R.id.iv_compare, "field 'ivCompare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfig(v);
      }
    });
    view = finder.findRequiredView(source, R.id.divider_top_list, "field 'dividerTopList'");
    target.dividerTopList = view;
    view = finder.findRequiredView(source, R.id.layout_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.layout_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.fl_parent, "field 'flParent'");
    target.flParent = finder.castView(view, R.id.fl_parent, "field 'flParent'");
    view = finder.findRequiredView(source, R.id.ll_calc, "field 'llCalc'");
    target.llCalc = view;
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = view;
    // btn_top_ask, ll_loan and ll_cash have no fields; they are looked up only to attach the
    // onClickConfig listener.
    view = finder.findRequiredView(source, R.id.btn_top_ask, "method 'onClickConfig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfig(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_loan, "method 'onClickConfig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfig(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cash, "method 'onClickConfig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfig(v);
      }
    });
  }

  /**
   * Nulls every field that bind set, in the same order. The click listeners stay on the views, but
   * those views are no longer referenced through the target's fields.
   */
  @Override
  public void unbind(T target) {
    target.btnBottomAsk = null;
    target.ivCarModel = null;
    target.tvCarModelName = null;
    target.tvPriceGuide = null;
    target.rlTopImg = null;
    target.tvPicture = null;
    target.tvConfig = null;
    target.tvEvaluate = null;
    target.tvInformation = null;
    target.rlSortLeft = null;
    target.rlSortRight = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llSort = null;
    target.rvAgency = null;
    target.tvAgencyCount = null;
    target.rlAgencyCount = null;
    target.rvRecommendSeries = null;
    target.llRecommend = null;
    target.stickyScrollView = null;
    target.mMapView = null;
    target.tvPriceLoan = null;
    target.tvPriceCash = null;
    target.ivCompare = null;
    target.dividerTopList = null;
    target.mToolbar = null;
    target.flParent = null;
    target.llCalc = null;
    target.llBottom = null;
  }
}
