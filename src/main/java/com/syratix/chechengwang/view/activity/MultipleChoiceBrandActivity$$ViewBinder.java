/*
 * Binds the multiple-choice brand screen's views into its activity fields. bind looks up each
 * required view by id in the source and casts it into the field named in the message. It also
 * attaches a click listener to the confirm button that calls the activity's onClick. unbind sets
 * the same five fields back to null.
 */
package com.syratix.chechengwang.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.widget.IndexBar;

public class MultipleChoiceBrandActivity$$ViewBinder<T extends com.syratix.chechengwang.view.activity.MultipleChoiceBrandActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.brand_show, "field 'mBrandShow'");
        target.mBrandShow = finder.castView(view, R.id.brand_show, "field 'mBrandShow'");
        view = finder.findRequiredView(source, R.id.index_bar, "field 'mIndexBar'");
        target.mIndexBar = finder.castView(view, R.id.index_bar, "field 'mIndexBar'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
        // The confirm button serves both a field and a click method, so its lookup message names
        // both and a failed lookup reports both uses.
        view = finder.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onClick'");
        target.mConfirm = finder.castView(view, R.id.confirm, "field 'mConfirm'");
        // Clicks go through ButterKnife's debouncing listener, which drops a second click that
        // arrives while the first is still being handled, so one quick double tap does not confirm
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.selected_brand_show, "field 'mSelectedBrandShow'");
        target.mSelectedBrandShow = finder.castView(view, R.id.selected_brand_show, "field 'mSelectedBrandShow'");
    }

    @Override
    public void unbind(T target) {
        // unbind only drops the field references; the click listener set on the confirm view is
        // not removed here.
        target.mBrandShow = null;
        target.mIndexBar = null;
        target.mIndicator = null;
        target.mConfirm = null;
        target.mSelectedBrandShow = null;
    }
}
