/*
 * Copies the three text views that ChoicePopupWindow's annotated fields need from an inflated
 * layout into those fields, and clears them again in unbind.
 */
package com.syratix.chechengwang.widget;

import android.view.View;

import com.syratix.chechengwang.R;

public class ChoicePopupWindow$$ViewBinder<T extends com.syratix.chechengwang.widget.ChoicePopupWindow> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking one of these ids fails here with the field name
   * in the message.
   */
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.click_one, "field 'mClickOne'");
    target.mClickOne = (android.widget.TextView) finder.castView(view, R.id.click_one, "field 'mClickOne'");
    view = finder.findRequiredView(source, R.id.click_two, "field 'mClickTwo'");
    target.mClickTwo = (android.widget.TextView) finder.castView(view, R.id.click_two, "field 'mClickTwo'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mCancel = (android.widget.TextView) finder.castView(view, R.id.cancel, "field 'mCancel'");
  }

  /**
   * Only the references are cleared. The click listeners set on the views stay attached.
   */
  public void unbind(T target) {
    target.mClickOne = null;
    target.mClickTwo = null;
    target.mCancel = null;
  }
}
