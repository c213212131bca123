/*
 * Wires the activity's views to its fields and click handler. bind looks up each required view by
 * id in the source and casts four of them into the target's fields. It also attaches a debouncing
 * click listener to the car type, city, submit and agreement views, and each listener forwards to
 * target.onClick. unbind only nulls the four field references, so it is meant to follow bind, and
 * the listeners set in bind stay on the views.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;
import com.xw.repo.xedittext.XEditText;

public class LowestPriceByAgencyActivity$$ViewBinder<T extends LowestPriceByAgencyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.phone_num, "field 'mPhoneNum'");
    target.mPhoneNum = finder.castView(view, R.id.phone_num, "field 'mPhoneNum'");
    // One lookup serves both the field cast and the listener, since the car type view is both a
    // field and a click source.
    view = finder.findRequiredView(source, R.id.car_type, "field 'mCarType' and method 'onClick'");
    target.mCarType = finder.castView(view, R.id.car_type, "field 'mCarType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mCity' and method 'onClick'");
    target.mCity = finder.castView(view, R.id.tv_city, "field 'mCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Submit and agreement are looked up only to attach listeners, and no field holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mUserName = null;
    target.mPhoneNum = null;
    target.mCarType = null;
    target.mCity = null;
  }
}
