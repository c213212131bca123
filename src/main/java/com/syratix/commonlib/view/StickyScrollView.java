/*
 * After every layout the view tree is searched depth-first for views tagged STICKY_TAG, and a
 * tagged view's own children are not searched. On each layout and scroll, the visible tagged view
 * with the greatest content top still at or above the scroll position becomes the sticking view,
 * and only a change triggers a redraw. dispatchDraw then paints that view a second time over the
 * children, shifted by the scroll offset so it sits at the visible top.
 */
package com.syratix.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ScrollView whose descendants tagged "sticky" stay pinned at its top once scrolled past.
 */
public class StickyScrollView extends ScrollView {
    public static final String STICKY_TAG = "sticky";
    private final List<View> stickyViews = new ArrayList<>();
    private View currentlyStickingView;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getCurrentlyStickingView() {
        return currentlyStickingView;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Clearing first keeps out views removed since the last layout and avoids duplicates.
        stickyViews.clear();
        findStickyViews(this);
        updateSticking();
    }

    private void findStickyViews(View v) {
        if (STICKY_TAG.equals(v.getTag())) {
            stickyViews.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                findStickyViews(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Top of v within the scrolled content. */
    private int topOf(View v) {
        int top = 0;
        // Sums getTop up the parent chain until this view; a header at top 40 inside a child at
        // top 100 gives 140.
        for (View p = v; p != this && p != null; p = (View) p.getParent()) {
            top += p.getTop();
            if (!(p.getParent() instanceof View)) {
                break;
            }
        }
        return top;
    }

    private void updateSticking() {
        View sticking = null;
        for (View v : stickyViews) {
            // With tagged tops 0, 300 and 900 and scrollY 500, the one at 300 wins: 900 is not
            // reached yet and 300 is the lowest passed.
            if (v.getVisibility() == VISIBLE && topOf(v) <= getScrollY() && (sticking == null || topOf(v) > topOf(sticking))) {
                sticking = v;
            }
        }
        if (sticking != currentlyStickingView) {
            currentlyStickingView = sticking;
            invalidate();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticking();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentlyStickingView != null) {
            canvas.save();
            canvas.translate(getPaddingLeft() + currentlyStickingView.getLeft(), getScrollY());
            canvas.clipRect(0, 0, currentlyStickingView.getWidth(), currentlyStickingView.getHeight());
            currentlyStickingView.draw(canvas);
            canvas.restore();
        }
    }
}
