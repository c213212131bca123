/*
 * Binds CarSeriesActivity's views with ButterKnife. bind first assigns each view field of target
 * from source by id, then attaches debounced click listeners: the three section tabs call
 * onTabClick and nine other views call onClick. findRequiredView fails when an id is absent from
 * the layout, and its quoted text names the field or method in that error. unbind clears only
 * mParent, rv and rvOthers.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;

/**
 * Binds the views of CarSeriesActivity and wires its section tabs to onTabClick and its bottom
 * buttons, cover, picture count and toolbar share text to onClick.
 */
public class CarSeriesActivity$$ViewBinder<T extends CarSeriesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView casts the found view to the field's declared type; the quoted description again
        // names the field if that lookup fails.
        target.mParent = finder.castView(finder.findRequiredView(source, R.id.parent, "field 'mParent'"), R.id.parent, "field 'mParent'");
        target.ivCover = finder.castView(finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'"), R.id.iv_cover, "field 'ivCover'");
        target.tvPicCount = finder.castView(finder.findRequiredView(source, R.id.tv_pic_count, "field 'tvPicCount'"), R.id.tv_pic_count, "field 'tvPicCount'");
        target.tvSeriesName = finder.castView(finder.findRequiredView(source, R.id.tv_series_name, "field 'tvSeriesName'"), R.id.tv_series_name, "field 'tvSeriesName'");
        target.tvBrandName = finder.castView(finder.findRequiredView(source, R.id.tv_brand_name, "field 'tvBrandName'"), R.id.tv_brand_name, "field 'tvBrandName'");
        target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvEngine = finder.castView(finder.findRequiredView(source, R.id.tv_engine, "field 'tvEngine'"), R.id.tv_engine, "field 'tvEngine'");
        target.llTags = finder.castView(finder.findRequiredView(source, R.id.ll_tags, "field 'llTags'"), R.id.ll_tags, "field 'llTags'");
        target.llYears = finder.castView(finder.findRequiredView(source, R.id.ll_years, "field 'llYears'"), R.id.ll_years, "field 'llYears'");
        target.tvOnSale = finder.castView(finder.findRequiredView(source, R.id.tv_on_sale, "field 'tvOnSale'"), R.id.tv_on_sale, "field 'tvOnSale'");
        target.tvSoon = finder.castView(finder.findRequiredView(source, R.id.tv_soon, "field 'tvSoon'"), R.id.tv_soon, "field 'tvSoon'");
        target.tvOffSale = finder.castView(finder.findRequiredView(source, R.id.tv_off_sale, "field 'tvOffSale'"), R.id.tv_off_sale, "field 'tvOffSale'");
        target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        target.rvOthers = finder.castView(finder.findRequiredView(source, R.id.rv_others, "field 'rvOthers'"), R.id.rv_others, "field 'rvOthers'");
        target.tvFavour = finder.castView(finder.findRequiredView(source, R.id.tv_favour, "field 'tvFavour'"), R.id.tv_favour, "field 'tvFavour'");
        target.tvCompare = finder.castView(finder.findRequiredView(source, R.id.tv_compare, "field 'tvCompare'"), R.id.tv_compare, "field 'tvCompare'");
        target.tvAgency = finder.castView(finder.findRequiredView(source, R.id.tv_agency, "field 'tvAgency'"), R.id.tv_agency, "field 'tvAgency'");
        target.btnAsk = finder.castView(finder.findRequiredView(source, R.id.btn_ask, "field 'btnAsk'"), R.id.btn_ask, "field 'btnAsk'");
        // The three tabs share one listener pattern; the clicked view is passed on, so onTabClick
        // can branch on its id.
        for (int id : new int[]{R.id.tv_on_sale, R.id.tv_soon, R.id.tv_off_sale}) {
            // DebouncingOnClickListener drops a click that follows another before the main thread
            // re-enables clicks, so a double tap scrolls only once.
            finder.<View>findRequiredView(source, id, "method 'onTabClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onTabClick(p0);
                }
            });
        }
        // tv_evaluate, tv_information and right_text have no field here but still must exist in
        // the layout, since they are looked up with findRequiredView too.
        for (int id : new int[]{R.id.tv_favour, R.id.tv_compare, R.id.tv_agency, R.id.btn_ask, R.id.tv_evaluate, R.id.tv_information,
                R.id.iv_cover, R.id.tv_pic_count, R.id.right_text}) {
            finder.<View>findRequiredView(source, id, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind(T target) {
        // Only these three references are cleared; the other bound fields keep their views after
        // unbind.
        target.mParent = null;
        target.rv = null;
        target.rvOthers = null;
    }
}
