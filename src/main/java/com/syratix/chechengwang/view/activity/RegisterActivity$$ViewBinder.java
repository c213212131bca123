/*
 * Links the registration form's six view fields to the layout and routes clicks on the code
 * button, the register button and the user agreement link to the single onViewClicked handler,
 * which tells them apart by view id.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;

public class RegisterActivity$$ViewBinder<T extends com.syratix.chechengwang.view.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_num, "field 'mPhoneNum'");
    target.mPhoneNum = finder.castView(view, R.id.phone_num, "field 'mPhoneNum'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.check_code, "field 'mCheckCode'");
    target.mCheckCode = finder.castView(view, R.id.check_code, "field 'mCheckCode'");
    // This view is both stored as a field and given a click listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.check_code_tip, "field 'mCheckCodeTip' and method 'onViewClicked'");
    target.mCheckCodeTip = finder.castView(view, R.id.check_code_tip, "field 'mCheckCodeTip'");
    // The debouncing listener drops a click that arrives before the previous one has been handed
    // back to the main thread, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onViewClicked'");
    target.mRegister = finder.castView(view, R.id.register, "field 'mRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switch_code_show, "field 'mSwitchCodeShow'");
    target.mSwitchCodeShow = finder.castView(view, R.id.switch_code_show, "field 'mSwitchCodeShow'");
    // The agreement link has no field; only its click listener is attached.
    view = finder.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mPhoneNum = null;
    target.mPassword = null;
    target.mCheckCode = null;
    target.mCheckCodeTip = null;
    target.mRegister = null;
    target.mSwitchCodeShow = null;
  }
}
