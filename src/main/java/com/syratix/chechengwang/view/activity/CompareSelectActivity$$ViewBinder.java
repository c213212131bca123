/*
 * Fills the six view fields of CompareSelectActivity from the layout and clears them again. bind
 * looks up each id in the source through the finder, casts the view to the field's declared type,
 * and fails with a message naming the field when a view is missing. unbind nulls every field so
 * the activity stops referencing its views.
 */
package com.syratix.chechengwang.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jeffrey.commontoolbar.CommonToolbar;
import com.syratix.chechengwang.R;

public class CompareSelectActivity$$ViewBinder<T extends CompareSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.rv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        target.btnCompare = finder.castView((View) finder.findRequiredView(source, R.id.btn_compare, "field 'btnCompare'"), R.id.btn_compare, "field 'btnCompare'");
        target.btnDelete = finder.castView((View) finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'"), R.id.btn_delete, "field 'btnDelete'");
        target.fmBottom = finder.castView((View) finder.findRequiredView(source, R.id.fm_bottom, "field 'fmBottom'"), R.id.fm_bottom, "field 'fmBottom'");
        // The add row is stored as a plain View, so it is assigned without a cast.
        target.mAddView = finder.findRequiredView(source, R.id.rl_add, "field 'mAddView'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.rv = null;
        target.btnCompare = null;
        target.btnDelete = null;
        target.fmBottom = null;
        target.mAddView = null;
    }
}
