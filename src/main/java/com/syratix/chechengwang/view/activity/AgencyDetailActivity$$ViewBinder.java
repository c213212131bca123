/*
 * Binds AgencyDetailActivity's views. bind looks up each required id in source, casts it into the
 * matching field of target, and gives seven of those views debounced click listeners that all call
 * target.onClick. unbind sets the same eleven fields back to null. The listeners stay on the views
 * after unbind, because only the fields are cleared.
 */
package com.syratix.chechengwang.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jeffrey.commontoolbar.CommonToolbar;
import com.syratix.chechengwang.R;

@SuppressWarnings("unchecked")
public class AgencyDetailActivity$$ViewBinder<T extends AgencyDetailActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup so that, after the cast, the same view can also
		// receive its click listener.
		View view;
		view = (View) finder.findRequiredView(source, R.id.brand_img, "field 'mBrandImg'");
		target.mBrandImg = finder.castView(view, R.id.brand_img, "field 'mBrandImg'");
		view = (View) finder.findRequiredView(source, R.id.shop_name, "field 'mShopName'");
		target.mShopName = finder.castView(view, R.id.shop_name, "field 'mShopName'");
		view = (View) finder.findRequiredView(source, R.id.sign_one, "field 'mSignOne'");
		target.mSignOne = finder.castView(view, R.id.sign_one, "field 'mSignOne'");
		view = (View) finder.findRequiredView(source, R.id.address, "field 'mAddress'");
		target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
		view = (View) finder.findRequiredView(source, R.id.sign_two, "field 'mSignTwo'");
		target.mSignTwo = finder.castView(view, R.id.sign_two, "field 'mSignTwo'");
		// car_img is both a bound field and a click target, so its description names both and the
		// listener goes onto the view just cast.
		view = (View) finder.findRequiredView(source, R.id.car_img, "field 'mCarImg' and method 'onClick'");
		target.mCarImg = finder.castView(view, R.id.car_img, "field 'mCarImg'");
		// DebouncingOnClickListener drops a second click that lands before the first has been
		// handled. A double tap therefore opens one screen, not two.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.recommend_show, "field 'mRecommendShow'");
		target.mRecommendShow = finder.castView(view, R.id.recommend_show, "field 'mRecommendShow'");
		view = (View) finder.findRequiredView(source, R.id.promotion, "field 'mPromotion'");
		target.mPromotion = finder.castView(view, R.id.promotion, "field 'mPromotion'");
		view = (View) finder.findRequiredView(source, R.id.parent, "field 'mParent'");
		target.mParent = finder.castView(view, R.id.parent, "field 'mParent'");
		// The field's type is plain View, so the found view is stored without a cast.
		view = (View) finder.findRequiredView(source, R.id.container, "field 'mContainer'");
		target.mContainer = view;
		view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
		target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
		// The ids from here on back no field; only a listener is attached, and unbind has nothing
		// to clear for them.
		view = (View) finder.findRequiredView(source, R.id.call, "method 'onClick'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.ask_low_price, "method 'onClick'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.more_car, "method 'onClick'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.cars_on_sale, "method 'onClick'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_promotion, "method 'onClick'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_company, "method 'onClick'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
	}

	/**
	 * Only fields are nulled. Handlers that run after this and touch a bound field will see null.
	 */
	@Override public void unbind(T target) {
		target.mBrandImg = null;
		target.mShopName = null;
		target.mSignOne = null;
		target.mAddress = null;
		target.mSignTwo = null;
		target.mCarImg = null;
		target.mRecommendShow = null;
		target.mPromotion = null;
		target.mParent = null;
		target.mContainer = null;
		target.mToolbar = null;
	}
}
