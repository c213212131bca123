/*
 * Wires PersonCenterActivity to its layout. Seven views are looked up by id and stored in the
 * activity's fields, and five clickable views get listeners that all forward to onViewClicked,
 * which tells them apart by view id. The phone view is both stored and clickable. The head,
 * gender, nickname and region choosers are click-only and are never stored. Every lookup is
 * required, so a layout missing any of these ids makes bind fail.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;

public class PersonCenterActivity$$ViewBinder<T extends PersonCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mHeadImage = finder.castView(finder.findRequiredView(source, R.id.head_image, "field 'mHeadImage'"), R.id.head_image, "field 'mHeadImage'");
    target.mRegion = finder.castView(finder.findRequiredView(source, R.id.region, "field 'mRegion'"), R.id.region, "field 'mRegion'");
    target.mGender = finder.castView(finder.findRequiredView(source, R.id.gender, "field 'mGender'"), R.id.gender, "field 'mGender'");
    target.mNickName = finder.castView(finder.findRequiredView(source, R.id.nickname, "field 'mNickName'"), R.id.nickname, "field 'mNickName'");
    target.mPhoneNum = finder.castView(finder.findRequiredView(source, R.id.phone_num, "field 'mPhoneNum'"), R.id.phone_num, "field 'mPhoneNum'");
    target.mLine = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    view = finder.findRequiredView(source, R.id.modify_phone_num, "field 'mModifyPhoneNum' and method 'onViewClicked'");
    target.mModifyPhoneNum = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_head, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_gender, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_nick_name, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_region, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mHeadImage = null;
    target.mRegion = null;
    target.mGender = null;
    target.mNickName = null;
    target.mPhoneNum = null;
    target.mLine = null;
    target.mModifyPhoneNum = null;
  }
}
