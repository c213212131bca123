/*
 * Links the version text view in an AboutUsActivity layout to the mVersion field on bind, and
 * clears that field on unbind so the activity stops holding the view.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

// Generated code from Butter Knife. Do not modify!
public class AboutUsActivity$$ViewBinder<T extends com.syratix.chechengwang.view.activity.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming field 'mVersion' when the source has no version
    // view. It does not leave the field null.
    view = finder.findRequiredView(source, R.id.version, "field 'mVersion'");
    target.mVersion = finder.castView(view, R.id.version, "field 'mVersion'");
  }

  @Override public void unbind(T target) {
    target.mVersion = null;
  }
}
