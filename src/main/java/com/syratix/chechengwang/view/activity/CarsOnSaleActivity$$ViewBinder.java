/*
 * Looks up the tab strip and the pager of the cars-on-sale screen by id and stores them in their
 * fields. bind fails if either view is missing, and unbind clears both fields.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class CarsOnSaleActivity$$ViewBinder<T extends com.syratix.chechengwang.view.activity.CarsOnSaleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pager_show, "field 'mPagerShow'");
        target.mPagerShow = finder.castView(view, R.id.pager_show, "field 'mPagerShow'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mPagerShow = null;
        target.mTabLayout = null;
    }
}
