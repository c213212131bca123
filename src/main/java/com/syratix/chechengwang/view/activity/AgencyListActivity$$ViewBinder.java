/*
 * Binds the views of an AgencyListActivity layout to the activity's fields and sends clicks on the
 * brand and shop pickers to its onClick. Each view is looked up by id through ButterKnife's Finder
 * and cast to the field's type. bind must run before the activity touches these fields, and unbind
 * nulls them again.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;

public class AgencyListActivity$$ViewBinder<T extends AgencyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field in the error so the broken binding can be found.
    view = finder.findRequiredView(source, R.id.shop_type, "field 'mShopType'");
    target.mShopType = finder.castView(view, R.id.shop_type, "field 'mShopType'");
    view = finder.findRequiredView(source, R.id.translation_view, "field 'mTranslationView'");
    target.mTranslationView = finder.castView(view, R.id.translation_view, "field 'mTranslationView'");
    view = finder.findRequiredView(source, R.id.brand, "field 'mBrand'");
    target.mBrand = finder.castView(view, R.id.brand, "field 'mBrand'");
    view = finder.findRequiredView(source, R.id.shop, "field 'mShop'");
    target.mShop = finder.castView(view, R.id.shop, "field 'mShop'");
    view = finder.findRequiredView(source, R.id.agency_show, "field 'mAgenciesShow'");
    target.mAgenciesShow = finder.castView(view, R.id.agency_show, "field 'mAgenciesShow'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.parent, "field 'mParent'");
    target.mParent = finder.castView(view, R.id.parent, "field 'mParent'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The click-only views are not kept in fields. Their debouncing listeners drop rapid repeat
    // clicks, and unbind leaves them attached.
    view = finder.findRequiredView(source, R.id.choose_brand, "method 'onClick'");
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
    // Only the eight stored views are cleared. This is why the activity null-checks mRefreshLayout
    // before using it.
    target.mShopType = null;
    target.mTranslationView = null;
    target.mBrand = null;
    target.mShop = null;
    target.mAgenciesShow = null;
    target.mRefreshLayout = null;
    target.mParent = null;
    target.toolbar = null;
  }
}
