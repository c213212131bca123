/*
 * Binds ModifyNameActivity's nickname field and save button to their layout views and routes save
 * clicks to onViewClicked. On unbind both fields are set to null. If either view is missing from
 * the layout, binding fails with that field's description.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;

public class ModifyNameActivity$$ViewBinder<T extends ModifyNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.nickname, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.save, "field 'mSave' and method 'onViewClicked'");
    target.mSave = finder.castView(view, R.id.save, "field 'mSave'");
    // The debouncing listener ignores a further tap that arrives before it has re-enabled itself
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mNickName = null;
    target.mSave = null;
  }
}
