/*
 * Wires the views of a SubscriptionDetailActivity layout into its fields and links the back button
 * to its click handler. bind looks up each id in the given source, casts the view to the field's
 * type and stores it. unbind clears the same fields so the target no longer holds the views. bind
 * has to run after the layout is set, because every lookup is required.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class SubscriptionDetailActivity$$ViewBinder<T extends SubscriptionDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call must find its id in source; the quoted text names the field in the
   * error raised when the view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mHeadImage'");
    target.mHeadImage = finder.castView(view, R.id.iv_head, "field 'mHeadImage'");
    view = finder.findRequiredView(source, R.id.subscription_title, "field 'mSubscriptionTitle'");
    target.mSubscriptionTitle = finder.castView(view, R.id.subscription_title, "field 'mSubscriptionTitle'");
    view = finder.findRequiredView(source, R.id.subscribe, "field 'mSubscribe'");
    target.mSubscribe = finder.castView(view, R.id.subscribe, "field 'mSubscribe'");
    view = finder.findRequiredView(source, R.id.subscription_show, "field 'mSubscriptionShow'");
    target.mSubscriptionShow = finder.castView(view, R.id.subscription_show, "field 'mSubscriptionShow'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'mAppBar'");
    target.mAppBar = finder.castView(view, R.id.app_bar, "field 'mAppBar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    // mContainer and mSubscribeContainer are plain View fields, so the found view is stored
    // without a cast.
    target.mContainer = view;
    view = finder.findRequiredView(source, R.id.left_line, "field 'mLeftLine'");
    target.mLeftLine = finder.castView(view, R.id.left_line, "field 'mLeftLine'");
    view = finder.findRequiredView(source, R.id.right_line, "field 'mRightLine'");
    target.mRightLine = finder.castView(view, R.id.right_line, "field 'mRightLine'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.subscribe_container, "field 'mSubscribeContainer'");
    target.mSubscribeContainer = view;
    view = finder.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mBg = finder.castView(view, R.id.bg, "field 'mBg'");
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // The listener is attached to the found view, and repeated taps are debounced before
    // onViewClicked runs.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onViewClicked();
        }

      }
    );
  }

  /**
   * Nulls every field set in bind, including mBack; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.mHeadImage = null;
    target.mSubscriptionTitle = null;
    target.mSubscribe = null;
    target.mSubscriptionShow = null;
    target.mAppBar = null;
    target.mToolbar = null;
    target.mContainer = null;
    target.mLeftLine = null;
    target.mRightLine = null;
    target.mRefreshLayout = null;
    target.mSubscribeContainer = null;
    target.mBg = null;
    target.mBack = null;
  }
}
