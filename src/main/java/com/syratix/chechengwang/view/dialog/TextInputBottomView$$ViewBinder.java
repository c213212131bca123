/*
 * Connects the cancel and send views of a TextInputBottomView to its onClick when ButterKnife.bind
 * runs in onCreateView. Each click passes through a debouncing listener, so a repeated tap before
 * the first is handled is dropped. unbind is empty because no fields are bound.
 */
package com.syratix.chechengwang.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;

public class TextInputBottomView$$ViewBinder<T extends TextInputBottomView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout lacks this id, naming the 'onClick' binding that
        // needed it.
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
