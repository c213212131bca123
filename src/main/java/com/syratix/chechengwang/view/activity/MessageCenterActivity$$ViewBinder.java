/*
 * Binds a MessageCenterActivity's tab indicator to the magic_indicator view and its pager to the
 * container view, casting each to its field's type. unbind sets both fields back to null.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'mMagicIndicator'");
    target.mMagicIndicator = finder.castView(view, R.id.magic_indicator, "field 'mMagicIndicator'");
    view = finder.findRequiredView(source, R.id.container, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.container, "field 'mPager'");
  }

  @Override
  public void unbind(T target) {
    target.mMagicIndicator = null;
    target.mPager = null;
  }

}
