/*
 * Binds the news screen's three views into the activity. bind finds each required view by id in
 * the source and casts it into the field named in the message. unbind sets those fields back to
 * null. No click listeners are attached here; NewsActivity sets its own listeners in initView.
 */
package com.syratix.chechengwang.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class NewsActivity$$ViewBinder<T extends com.syratix.chechengwang.view.activity.NewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.condition, "field 'mCondition'");
    target.mCondition = finder.castView(view, R.id.condition, "field 'mCondition'");
    view = finder.findRequiredView(source, R.id.news_show, "field 'mNewsShow'");
    target.mNewsShow = finder.castView(view, R.id.news_show, "field 'mNewsShow'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mCondition = null;
    target.mNewsShow = null;
    target.mRefreshLayout = null;
  }
}
