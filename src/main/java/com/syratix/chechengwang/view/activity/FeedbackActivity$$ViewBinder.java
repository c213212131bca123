/*
 * Fills the five view fields of FeedbackActivity from the layout, casting each required view to
 * its field type and failing with the field name if an id is missing. unbind later nulls all five
 * so the activity drops its view references.
 */
package com.syratix.chechengwang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mContent = finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'mContent'"), R.id.content, "field 'mContent'");
        target.mCount = finder.castView((View) finder.findRequiredView(source, R.id.count, "field 'mCount'"), R.id.count, "field 'mCount'");
        target.mPhoneNum = finder.castView((View) finder.findRequiredView(source, R.id.phone_num, "field 'mPhoneNum'"), R.id.phone_num, "field 'mPhoneNum'");
        target.mName = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'mName'"), R.id.name, "field 'mName'");
        // The submit control is cast to Button, while the other four fields are TextViews.
        target.mSubmit = finder.castView((View) finder.findRequiredView(source, R.id.submit, "field 'mSubmit'"), R.id.submit, "field 'mSubmit'");
    }

    @Override
    public void unbind(T target) {
        target.mContent = null;
        target.mCount = null;
        target.mPhoneNum = null;
        target.mName = null;
        target.mSubmit = null;
    }
}
