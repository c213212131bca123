/*
 * Vertical LinearLayout that scrolls itself by up to its first child's height. Moves past the
 * touch slop are intercepted and turned into scrollTo calls clamped to between 0 and the header
 * height. Upward drags are taken while any of the header still shows; downward drags only while
 * the header is partly hidden and the listener agrees. lastY is shared by the interception and
 * onTouchEvent, which goes on from the last position seen.
 */
package com.syratix.chechengwang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical header and content: dragging up scrolls the header away; dragging down brings it back
 * once the listener says the content is at its top.
 */
public class StickyLayout extends LinearLayout {
    private OnGiveUpTouchEventListener listener;
    private float lastY;
    private final int touchSlop;

    public interface OnGiveUpTouchEventListener {
        boolean giveUpTouchEvent(MotionEvent event);
    }

    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnGiveUpTouchEventListener(OnGiveUpTouchEventListener listener) {
        this.listener = listener;
    }

    private int headerHeight() {
        // With fewer than two children there is nothing to scroll past, so the range is 0.
        return getChildCount() > 1 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 1) {
            // the content fills the whole height, so it fills the screen once the header is gone
            getChildAt(1).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - lastY;
            if (Math.abs(dy) > touchSlop) {
                // Example: header 200, scrollY 50: an upward drag is taken; a downward one only if
                // the listener gives it up.
                return dy < 0 ? getScrollY() < headerHeight()
                        : getScrollY() > 0 && listener != null && listener.giveUpTouchEvent(ev);
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            int y = getScrollY() - (int) (ev.getY() - lastY);
            // Example: scrollY 50 and the finger moves up 30 gives 80, clamped to 0..200.
            scrollTo(0, Math.max(0, Math.min(headerHeight(), y)));
        }
        // Updated on every event, so each move scrolls by the distance since the previous one.
        lastY = ev.getY();
        return true;
    }
}
