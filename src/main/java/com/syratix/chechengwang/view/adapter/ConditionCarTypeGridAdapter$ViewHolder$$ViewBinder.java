/*
 * Binds the tv_title view of a car-type condition cell to ViewHolder.tag, failing when the id is
 * missing, and unbind sets the field back to null.
 */
package com.syratix.chechengwang.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class ConditionCarTypeGridAdapter$ViewHolder$$ViewBinder<T extends ConditionCarTypeGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tag'");
    target.tag = finder.castView(view, R.id.tv_title, "field 'tag'");
  }

  @Override public void unbind(T target) {
    target.tag = null;
  }
}
