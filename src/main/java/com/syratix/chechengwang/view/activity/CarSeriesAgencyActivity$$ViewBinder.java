/*
 * Connects the agency list screen's views to its fields and its two filter buttons to its click
 * handler, through ButterKnife's Finder. bind looks up each required view by id in source, casts
 * it to the type of the matching target field, and then attaches click listeners. unbind clears
 * the same ten fields so the target stops holding the views. Until bind runs, the target's fields
 * stay null.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;

public class CarSeriesAgencyActivity$$ViewBinder<T extends com.syratix.chechengwang.view.activity.CarSeriesAgencyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from source, and the quoted text names the
        // field in that failure. castView then converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.shop_type, "field 'mShopType'");
        target.mShopType = finder.castView(view, R.id.shop_type, "field 'mShopType'");
        view = finder.findRequiredView(source, R.id.translation_view, "field 'mTranslationView'");
        target.mTranslationView = finder.castView(view, R.id.translation_view, "field 'mTranslationView'");
        view = finder.findRequiredView(source, R.id.translation_sort, "field 'mSort'");
        target.mSort = finder.castView(view, R.id.translation_sort, "field 'mSort'");
        view = finder.findRequiredView(source, R.id.sort, "field 'mSortName'");
        target.mSortName = finder.castView(view, R.id.sort, "field 'mSortName'");
        view = finder.findRequiredView(source, R.id.shop, "field 'mShop'");
        target.mShop = finder.castView(view, R.id.shop, "field 'mShop'");
        view = finder.findRequiredView(source, R.id.agency_show, "field 'mAgenciesShow'");
        target.mAgenciesShow = finder.castView(view, R.id.agency_show, "field 'mAgenciesShow'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.parent, "field 'mParent'");
        target.mParent = finder.castView(view, R.id.parent, "field 'mParent'");
        view = finder.findRequiredView(source, R.id.sort_type, "field 'mSortType'");
        target.mSortType = finder.castView(view, R.id.sort_type, "field 'mSortType'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // choose_sort and choose_shop both call the same target.onClick, which tells them apart by
        // view id.
        view = finder.findRequiredView(source, R.id.choose_sort, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the next frame, so a rapid double
        // tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.choose_shop, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are released here. The click listeners set in bind stay
        // attached to their views.
        target.mShopType = null;
        target.mTranslationView = null;
        target.mSort = null;
        target.mSortName = null;
        target.mShop = null;
        target.mAgenciesShow = null;
        target.mRefreshLayout = null;
        target.mParent = null;
        target.mSortType = null;
        target.toolbar = null;
    }
}
