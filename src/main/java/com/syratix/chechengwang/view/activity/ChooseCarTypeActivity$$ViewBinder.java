/*
 * Attaches the car-type screen to its layout: bind finds the parent frame, the page indicator and
 * the pager by id and stores each in the target, and unbind sets all three fields back to null.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class ChooseCarTypeActivity$$ViewBinder<T extends ChooseCarTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout missing any of these ids fails at bind time.
        view = finder.findRequiredView(source, R.id.parent, "field 'mParent'");
        target.mParent = finder.castView(view, R.id.parent, "field 'mParent'");
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'mMagicIndicator'");
        target.mMagicIndicator = finder.castView(view, R.id.magic_indicator, "field 'mMagicIndicator'");
        view = finder.findRequiredView(source, R.id.pager_show, "field 'mPagerShow'");
        target.mPagerShow = finder.castView(view, R.id.pager_show, "field 'mPagerShow'");
    }

    @Override
    public void unbind(T target) {
        target.mParent = null;
        target.mMagicIndicator = null;
        target.mPagerShow = null;
    }
}
