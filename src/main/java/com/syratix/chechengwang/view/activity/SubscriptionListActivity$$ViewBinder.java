/*
 * Wires the list and parent views of a SubscriptionListActivity layout into its fields, requiring
 * both ids, and unbind clears both fields again.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class SubscriptionListActivity$$ViewBinder<T extends SubscriptionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subscription_show, "field 'mSubscriptionShow'");
    target.mSubscriptionShow = finder.castView(view, R.id.subscription_show, "field 'mSubscriptionShow'");
    view = finder.findRequiredView(source, R.id.parent, "field 'mParent'");
    target.mParent = finder.castView(view, R.id.parent, "field 'mParent'");
  }

  @Override public void unbind(T target) {
    target.mSubscriptionShow = null;
    target.mParent = null;
  }
}
