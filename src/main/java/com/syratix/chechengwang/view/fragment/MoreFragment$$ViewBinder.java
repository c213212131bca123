/*
 * Connects MoreFragment's two view fields and its click handler to the inflated layout. bind
 * stores the cache-size label and the save-traffic switch into the target. It then attaches a
 * DebouncingOnClickListener to seven views, each forwarding the clicked view to target.onClick,
 * which dispatches on the view id. Every lookup is required, so a missing id or a view of the
 * wrong type makes bind throw. unbind nulls the two fields only.
 */
package com.syratix.chechengwang.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suke.widget.SwitchButton;
import com.syratix.chechengwang.R;

public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'mCacheSize'");
		target.mCacheSize = finder.castView(view, R.id.tv_cache_size, "field 'mCacheSize'");
		view = finder.findRequiredView(source, R.id.sb_save_traffic, "field 'mSaveTraffic'");
		target.mSaveTraffic = finder.castView(view, R.id.sb_save_traffic, "field 'mSaveTraffic'");
		// From here on, views are looked up only to attach the listener and are not kept.
		view = finder.findRequiredView(source, R.id.about_us, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.feed_back, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.clear_cache, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.my_favourite, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.history, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.check_update, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.my_subscription, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onClick(v);
			}
		});
	}

	/**
	 * Listeners attached in bind stay on the views; only the field references are dropped.
	 */
	@Override
	public void unbind(T target) {
		target.mCacheSize = null;
		target.mSaveTraffic = null;
	}
}
