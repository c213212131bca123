/*
 * Connects the series-list screen to its layout: bind fetches each required view by id, casts it
 * into the target's field, and routes clicks on the brand introduction view to the target's
 * onClick; unbind nulls the fields.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;

public class ChooseCarSeryActivity$$ViewBinder<T extends ChooseCarSeryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.car_brand_show, "field 'mCarBrandShow'");
        target.mCarBrandShow = finder.castView(view, R.id.car_brand_show, "field 'mCarBrandShow'");
        view = finder.findRequiredView(source, R.id.brand_img, "field 'mBrandImg'");
        target.mBrandImg = finder.castView(view, R.id.brand_img, "field 'mBrandImg'");
        view = finder.findRequiredView(source, R.id.brand_name, "field 'mBrandName'");
        target.mBrandName = finder.castView(view, R.id.brand_name, "field 'mBrandName'");
        view = finder.findRequiredView(source, R.id.sticky_layout, "field 'mStickyLayout'");
        target.mStickyLayout = finder.castView(view, R.id.sticky_layout, "field 'mStickyLayout'");
        // The progress layout field is bound to the view with id parent, so the layout must give
        // that id to a progress frame layout.
        view = finder.findRequiredView(source, R.id.parent, "field 'mProgressLayout'");
        target.mProgressLayout = finder.castView(view, R.id.parent, "field 'mProgressLayout'");
        // The brand introduction view is looked up only to attach a listener and is not stored in
        // any field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.brand_introduction, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mCarBrandShow = null;
        target.mBrandImg = null;
        target.mBrandName = null;
        target.mStickyLayout = null;
        target.mProgressLayout = null;
    }
}
