/*
 * Connects AskLowPriceSucceedActivity to its inflated layout through ButterKnife. bind looks up
 * the related-car list by id, stores it in the target's mOtherCarShow field, and wires the
 * choose-again button to the target's onClick. unbind clears the field again.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;

public class AskLowPriceSucceedActivity$$ViewBinder<T extends AskLowPriceSucceedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.other_car_show, "field 'mOtherCarShow'");
    target.mOtherCarShow = finder.castView(view, R.id.other_car_show, "field 'mOtherCarShow'");
    view = finder.findRequiredView(source, R.id.btn_choose_again, "method 'onClick'");
    // Taps go through ButterKnife's debouncing listener, which drops a click that arrives before
    // the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the field is cleared here; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.mOtherCarShow = null;
  }
}
