/*
 * Connects the promotion list screen's toolbar, list and parent frame to the activity's fields.
 * bind looks up and casts each view. unbind clears the same three fields.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class AgencyPromotionListActivity$$ViewBinder<T extends AgencyPromotionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.parent, "field 'mParent'");
    target.mParent = finder.castView(view, R.id.parent, "field 'mParent'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rv = null;
    target.mParent = null;
  }
}
