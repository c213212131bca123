/*
 * Looks up the toolbar and rv views of the term-explanation screen by id and stores them in their
 * fields. bind fails if either view is missing, and unbind clears both references.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class CarWikiActivity$$ViewBinder<T extends com.syratix.chechengwang.view.activity.CarWikiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.rv = null;
    }
}
