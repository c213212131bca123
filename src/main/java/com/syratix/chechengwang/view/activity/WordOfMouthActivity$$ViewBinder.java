/*
 * Attaches the activity's views to its fields by resource id and routes clicks on the ask button
 * to clickBtnAsk. bind must run before the activity reads these fields, and unbind clears them
 * afterwards.
 */
package com.syratix.chechengwang.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WordOfMouthActivity$$ViewBinder<T extends com.syratix.chechengwang.view.activity.WordOfMouthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if source has no view with this id, so
    // every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'mMagicIndicator'");
    target.mMagicIndicator = finder.castView(view, R.id.magic_indicator, "field 'mMagicIndicator'");
    view = finder.findRequiredView(source, R.id.pager_show, "field 'mPagerShow'");
    target.mPagerShow = finder.castView(view, R.id.pager_show, "field 'mPagerShow'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'mSubTitle'");
    target.mSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'mSubTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    // mToolbar is declared as a plain View, so no cast is needed.
    target.mToolbar = view;
    view = finder.findRequiredView(source, R.id.btn_bottom_ask, "method 'clickBtnAsk'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // launches clickBtnAsk only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.clickBtnAsk();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the five view fields are cleared. The click listener stays on the button.
    target.mMagicIndicator = null;
    target.mPagerShow = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mToolbar = null;
  }
}
