/*
 * Binds NormalDetailActivity's four view fields by id when bind runs, and unbind sets the same
 * four fields back to null so the activity stops holding the views. Every lookup is required, so a
 * layout missing any of these ids makes bind fail rather than leave a field null.
 */
package com.syratix.chechengwang.view.activity;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class NormalDetailActivity$$ViewBinder<T extends NormalDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.llProgress = finder.castView(finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'"), R.id.ll_progress, "field 'llProgress'");
    target.mRv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.ivUp = finder.castView(finder.findRequiredView(source, R.id.iv_up, "field 'ivUp'"), R.id.iv_up, "field 'ivUp'");
  }

  @Override
  public void unbind(T target) {
    target.llProgress = null;
    target.mRv = null;
    target.mToolbar = null;
    target.ivUp = null;
  }
}
