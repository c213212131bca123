/*
 * Wires the choose-series-by-factory screen to its layout: bind looks up each required view by id,
 * casts it and stores it in the matching field of the target, and also attaches a click handler to
 * the brand introduction view; unbind clears those fields again.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;

public class ChooseCarSeriesByFactory$$ViewBinder<T extends ChooseCarSeriesByFactory> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.brand_img, "field 'mBrandImg'");
        target.mBrandImg = finder.castView(view, R.id.brand_img, "field 'mBrandImg'");
        view = finder.findRequiredView(source, R.id.brand_name, "field 'mBrandName'");
        target.mBrandName = finder.castView(view, R.id.brand_name, "field 'mBrandName'");
        view = finder.findRequiredView(source, R.id.brand_introduction, "field 'mBrandIntroduction' and method 'onViewClicked'");
        target.mBrandIntroduction = finder.castView(view, R.id.brand_introduction, "field 'mBrandIntroduction'");
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // forwarding a tap to the target's onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.car_series_show, "field 'mCarSeriesShow'");
        target.mCarSeriesShow = finder.castView(view, R.id.car_series_show, "field 'mCarSeriesShow'");
        view = finder.findRequiredView(source, R.id.factory_name, "field 'mFactoryName'");
        target.mFactoryName = finder.castView(view, R.id.factory_name, "field 'mFactoryName'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listener set in bind stays attached to
        // the view.
        target.mBrandImg = null;
        target.mBrandName = null;
        target.mBrandIntroduction = null;
        target.mCarSeriesShow = null;
        target.mFactoryName = null;
    }
}
