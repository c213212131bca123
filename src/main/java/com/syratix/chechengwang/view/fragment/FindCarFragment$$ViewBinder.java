/*
 * Binds the views of a FindCarFragment to its fields and wires the search button, then clears
 * those fields on unbind. For each id, bind asks the finder for a required view in source, casts
 * it to the field's type and stores it on the target. The search view gets a debouncing listener
 * that calls the target's onViewClicked.
 */
package com.syratix.chechengwang.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;

public class FindCarFragment$$ViewBinder<T extends com.syratix.chechengwang.view.fragment.FindCarFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.brand_show, "field 'mBrandShow'");
		target.mBrandShow = finder.castView(view, R.id.brand_show, "field 'mBrandShow'");
		view = finder.findRequiredView(source, R.id.index_bar, "field 'mIndexBar'");
		target.mIndexBar = finder.castView(view, R.id.index_bar, "field 'mIndexBar'");
		view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
		target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
		view = finder.findRequiredView(source, R.id.parent, "field 'mParent'");
		target.mParent = finder.castView(view, R.id.parent, "field 'mParent'");
		view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
		target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
		view = finder.findRequiredView(source, R.id.car_series_show, "field 'mCarSeriesShow'");
		target.mCarSeriesShow = finder.castView(view, R.id.car_series_show, "field 'mCarSeriesShow'");
		// The search view is looked up only to attach its listener and is not stored in a field.
		view = finder.findRequiredView(source, R.id.search, "method 'onViewClicked'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(
					android.view.View clicked
				) {
					target.onViewClicked();
				}
			});
	}

	@Override
	public void unbind(T target) {
		// Only the six view fields are cleared here, and the search view keeps its click listener.
		target.mBrandShow = null;
		target.mIndexBar = null;
		target.mIndicator = null;
		target.mParent = null;
		target.mDrawerLayout = null;
		target.mCarSeriesShow = null;
	}
}
