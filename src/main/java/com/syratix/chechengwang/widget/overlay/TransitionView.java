/*
 * Lets a drag from the left edge move the first child through a ViewDragHelper; plain drags on the
 * content are never captured. On release the child settles either back to 0 or off to the full
 * width, depending on the config's edge ratio, and computeScroll drives that settling; once the
 * child's left reaches the width the strategy finishes the activity. The config's enabled flag
 * gates both touch paths.
 */
package com.syratix.chechengwang.widget.overlay;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.syratix.chechengwang.widget.transition.base.TransitionStrategy;

/**
 * Holds a page's content; while the config is enabled a drag from the left edge moves the page
 * aside and, past the config's edge ratio of the width, closes it. onAction closes it too.
 */
public class TransitionView extends FrameLayout implements OnActionListener {
    private final OverlayConfig config;
    private final TransitionStrategy strategy;
    private final ViewDragHelper drag;

    public TransitionView(Context context, OverlayConfig config, TransitionStrategy strategy) {
        super(context);
        this.config = config;
        this.strategy = strategy;
        drag = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Capture happens only through onEdgeDragStarted.
                return false;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                drag.captureChildView(getChildAt(0), pointerId);
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // The content can only move right, at most one full width.
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A nonzero range lets the helper start a horizontal drag even over clickable
                // children.
                return getWidth();
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // Velocity is ignored. Example: width 1000, edge ratio 0.3: released at left 400
                // (> 300) it settles to 1000 and closes; at 250 it slides back to 0.
                drag.settleCapturedViewAt(child.getLeft() > getWidth() * TransitionView.this.config.getEdgeRatio() ? getWidth() : 0, 0);
                invalidate();
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                if (left >= getWidth()) {
                    TransitionView.this.strategy.finishActivity(TransitionView.this);
                }
            }
        });
        drag.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public OverlayConfig getConfig() {
        return config;
    }

    @Override
    public void onAction() {
        // Skipped once the activity is finishing, so repeated actions don't finish it twice.
        if (!strategy.getActivity().isFinishing()) {
            strategy.animateOut(this);
            strategy.finishActivity(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A child is required because edge capture takes getChildAt(0).
        return config.isEnabled() && getChildCount() > 0 && drag.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!config.isEnabled() || getChildCount() == 0) {
            return super.onTouchEvent(event);
        }
        drag.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        if (drag.continueSettling(true)) {
            // Each frame moves the settle one step and asks for another until it ends.
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
