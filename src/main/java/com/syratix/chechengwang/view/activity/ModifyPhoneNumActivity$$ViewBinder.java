/*
 * Binds ModifyPhoneNumActivity's phone field, code field, code-request label and confirm button.
 * Clicks on both the label and the button go to the single onViewClicked(View) handler, which
 * tells them apart by view id. unbind nulls all four fields, so any code that runs after unbind
 * must null-check them.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;

public class ModifyPhoneNumActivity$$ViewBinder<T extends ModifyPhoneNumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_num, "field 'mPhoneNum'");
    target.mPhoneNum = finder.castView(view, R.id.phone_num, "field 'mPhoneNum'");
    view = finder.findRequiredView(source, R.id.check_code, "field 'mCheckCode'");
    target.mCheckCode = finder.castView(view, R.id.check_code, "field 'mCheckCode'");
    view = finder.findRequiredView(source, R.id.check_code_tip, "field 'mCheckCodeTip' and method 'onViewClicked'");
    target.mCheckCodeTip = finder.castView(view, R.id.check_code_tip, "field 'mCheckCodeTip'");
    // The clicked view is passed through so the shared handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view variable is reused here; the listener below attaches to the confirm button, not the
    // label.
    view = finder.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = finder.castView(view, R.id.confirm, "field 'mConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mPhoneNum = null;
    target.mCheckCode = null;
    target.mCheckCodeTip = null;
    target.mConfirm = null;
  }
}
