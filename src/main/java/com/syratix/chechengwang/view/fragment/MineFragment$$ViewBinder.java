/*
 * Connects MineFragment's annotated view fields and its click handler to the inflated layout. bind
 * looks up each view by resource id in source and casts six of them into the target's fields. It
 * attaches a DebouncingOnClickListener to fourteen views, and each listener forwards the clicked
 * view to target.onViewClicked, which then switches on the view id. Views bound only for clicks
 * are not kept in fields. unbind clears just the six fields and leaves the listeners on the views.
 */
package com.syratix.chechengwang.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.widget.DotImageView;
import com.syratix.chechengwang.widget.wave.WaveView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed on T so the same binder serves MineFragment and any subclass, writing straight into its
 * package-visible fields.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView throws with the given description text if the id is absent from source, so
	 * every listed id must exist in the layout. castView likewise fails if the found view's type
	 * does not match the field's declared type.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// head_image is both stored as mHeadImage and made clickable. The single view variable is
		// reused for every lookup, so each listener must be attached before the next
		// findRequiredView overwrites it.
		view = finder.findRequiredView(source, R.id.head_image, "field 'mHeadImage' and method 'onViewClicked'");
		target.mHeadImage = finder.castView(view, R.id.head_image, "field 'mHeadImage'");
		// The debouncing listener drops a repeated click that arrives before ButterKnife resets
		// its debounce flag, so a quick double tap opens one screen rather than two.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
		target.mLogin = finder.castView(view, R.id.login, "field 'mLogin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.nickname, "field 'mNickName' and method 'onViewClicked'");
		target.mNickName = finder.castView(view, R.id.nickname, "field 'mNickName'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onViewClicked(v);
			}
		});
		// waveView and ll_third_login get no click listener; they are stored only so the fragment
		// can animate the wave and show or hide the third-party login row.
		view = finder.findRequiredView(source, R.id.waveView, "field 'mWaveView'");
		target.mWaveView = finder.castView(view, R.id.waveView, "field 'mWaveView'");
		view = finder.findRequiredView(source, R.id.ll_third_login, "field 'llThirdLogin'");
		target.llThirdLogin = finder.castView(view, R.id.ll_third_login, "field 'llThirdLogin'");
		view = finder.findRequiredView(source, R.id.iv_msg, "field 'mIvMsg' and method 'onViewClicked'");
		target.mIvMsg = finder.castView(view, R.id.iv_msg, "field 'mIvMsg'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onViewClicked(v);
			}
		});
		// From here on, each view is looked up only to receive the click listener, and its
		// reference is dropped once the listener is set.
		view = finder.findRequiredView(source, R.id.my_favourite, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.my_subscribe, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.history, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.feed_back, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.wei_bo, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.qq, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.we_chat, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.to_market, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
					target.onViewClicked(v);
			}
		});
	}

	/**
	 * Only the six field references are nulled; the listeners set in bind remain on the views
	 * themselves.
	 */
	@Override
	public void unbind(T target) {
		target.mHeadImage = null;
		target.mLogin = null;
		target.mNickName = null;
		target.mWaveView = null;
		target.llThirdLogin = null;
		target.mIvMsg = null;
	}
}
