/*
 * Keeps at most one inflated state view as an extra child: each show method hides every other
 * child, removes the previous state view and adds a new inflation; showContent and hideLoading
 * remove it and show the children again. The state layouts must contain the views the code casts
 * or looks up.
 */
package com.syratix.chechengwang.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syratix.chechengwang.R;

import java.util.Collections;
import java.util.List;

/**
 * Shows its content, or in its place a loading, empty, error or retry view.
 */
public class ProgressFrameLayout extends FrameLayout {
    private View stateView;

    public ProgressFrameLayout(Context context) {
        super(context);
    }

    public ProgressFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        showState(R.layout.layout_progress);
    }

    public void showContent() {
        hideLoading(Collections.<Integer>emptyList());
    }

    /**
     * Shows the content again, except the children whose ids are listed.
     */
    public void hideLoading(List<Integer> excludeIds) {
        // Removed first so the loop below does not make the state view visible.
        removeState();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child's visibility is overwritten, so one that was GONE before showLoading
            // becomes visible unless its id is listed.
            child.setVisibility(excludeIds.contains(child.getId()) ? GONE : VISIBLE);
        }
    }

    public void showEmpty(int drawableId, String message) {
        // The empty layout's root must be a ViewGroup whose first child is an ImageView and which
        // holds tv_empty, or the cast or lookup fails.
        View view = showState(R.layout.empty_no_agency);
        ((ImageView) ((ViewGroup) view).getChildAt(0)).setImageResource(drawableId);
        ((TextView) view.findViewById(R.id.tv_empty)).setText(message);
    }

    public void showError(OnClickListener retry) {
        showRetry(retry);
    }

    public void showRetry(OnClickListener retry) {
        // The retry listener goes on the no_net_work view only, not on the whole state view.
        showState(R.layout.view_no_net_work).findViewById(R.id.no_net_work).setOnClickListener(retry);
    }

    private View showState(int layoutId) {
        removeState();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
        // Passing this as parent without attaching applies the layout's XML layout params; addView
        // then puts it last, over the hidden children.
        stateView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(stateView);
        return stateView;
    }

    private void removeState() {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
    }
}
