/*
 * Binds ChoicePopupWindowV2's list field and routes taps on the cancel view to its click method.
 */
package com.syratix.chechengwang.widget;

import android.view.View;

import com.syratix.chechengwang.R;

public class ChoicePopupWindowV2$$ViewBinder<T extends com.syratix.chechengwang.widget.ChoicePopupWindowV2> implements butterknife.ButterKnife.ViewBinder<T> {
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = (android.support.v7.widget.RecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
    // The cancel view has no field. It only gets a debounced listener, which ignores rapid repeat
    // taps before calling target.click.
    view = finder.findRequiredView(source, R.id.tvAlertCancel, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Only rv is cleared. The cancel listener stays on its view.
   */
  public void unbind(T target) {
    target.rv = null;
  }
}
