/*
 * Binds WeMediaArticleActivity's three views by id into its fields, and unbind clears them. Each
 * view is looked up as required and cast to the field's type.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

// Written as Butter Knife would generate it (annotation processing is off in this build).
public class WeMediaArticleActivity$$ViewBinder<T extends com.syratix.chechengwang.view.activity.WeMediaArticleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the field in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'mAuthor'");
    target.mAuthor = finder.castView(view, R.id.tv_author, "field 'mAuthor'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
  }

  /**
   * Nulling the fields stops the activity from holding on to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mAuthor = null;
    target.mWebView = null;
  }
}
