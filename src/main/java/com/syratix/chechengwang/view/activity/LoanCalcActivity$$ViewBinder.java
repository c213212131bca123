/*
 * Binds the loan screen's radio group and toolbar by id into the activity's radioGroup and toolbar
 * fields, failing on a missing id, and nulls both fields on unbind.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class LoanCalcActivity$$ViewBinder<T extends com.syratix.chechengwang.view.activity.LoanCalcActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.rg, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts the found view to the field's type, CommonToolbar here.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.radioGroup = null;
    target.toolbar = null;
  }
}
