/*
 * ScrollView that takes a gesture away from its children once the finger has moved vertically
 * farther than the system touch slop since the down event. Smaller movements leave the decision to
 * the standard ScrollView logic.
 */
package com.syratix.chechengwang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    /**
     * System threshold in pixels, read in each constructor because every intercept check needs it.
     */
    private int touchSlop;
    private int downY;

    public MyScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Screen-relative position of the press, compared against each later move.
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int currentY = (int) ev.getRawY();
                // With a slop of 24, a down at 500 and a move to 530, 30 > 24, so the gesture is
                // intercepted and the children receive a CANCEL.
                if (Math.abs(currentY - downY) > touchSlop) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
