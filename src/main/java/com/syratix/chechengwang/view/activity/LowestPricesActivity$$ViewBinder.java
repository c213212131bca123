/*
 * Binds a LowestPricesActivity to its layout through ButterKnife. bind looks up each required view
 * by id in the source and casts it to the type of its field where needed. It also puts a debounced
 * click listener on four views, and each listener forwards to the target's single onClick. unbind
 * sets the eight view fields back to null. The target's fields stay null until bind has run.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;

public class LowestPricesActivity$$ViewBinder<T extends LowestPricesActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not found, so every id
    // bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.agency_show, "field 'mAgencyShow'");
    target.mAgencyShow = finder.castView(view, R.id.agency_show, "field 'mAgencyShow'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.phone_num, "field 'mPhoneNum'");
    target.mPhoneNum = finder.castView(view, R.id.phone_num, "field 'mPhoneNum'");
    view = finder.findRequiredView(source, R.id.car_type, "field 'mCarType'");
    target.mCarType = finder.castView(view, R.id.car_type, "field 'mCarType'");
    // mParent and mAgencyTip are declared as plain View, so the found view is assigned without a
    // cast.
    view = finder.findRequiredView(source, R.id.parent, "field 'mParent'");
    target.mParent = view;
    view = finder.findRequiredView(source, R.id.agency_tip, "field 'mAgencyTip'");
    target.mAgencyTip = view;
    view = finder.findRequiredView(source, R.id.car_image, "field 'mCarImage'");
    target.mCarImage = finder.castView(view, R.id.car_image, "field 'mCarImage'");
    view = finder.findRequiredView(source, R.id.city, "field 'mCity'");
    target.mCity = finder.castView(view, R.id.city, "field 'mCity'");
    // The click targets get no field of their own. Each listener passes the clicked view on, so
    // onClick can tell the views apart by id. DebouncingOnClickListener suppresses rapid repeat
    // clicks.
    view = finder.findRequiredView(source, R.id.car_type_container, "method 'onClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.city_container, "method 'onClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_agreement, "method 'onClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared here; the listeners set in bind stay on their views.
    target.mAgencyShow = null;
    target.mUserName = null;
    target.mPhoneNum = null;
    target.mCarType = null;
    target.mParent = null;
    target.mAgencyTip = null;
    target.mCarImage = null;
    target.mCity = null;
  }

}
