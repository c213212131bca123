/*
 * A ViewPager whose intercept and touch handlers catch any IllegalArgumentException raised by the
 * base handling and print its stack trace instead of letting it propagate.
 */
package com.syratix.chechengwang.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

// 捕获ViewPager触摸处理中抛出的IllegalArgumentException
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean b = false;
        try {
            b = super.onInterceptTouchEvent(ev);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // After a caught exception the result stays false, so the event is reported as not
        // intercepted.
        return b;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean b = false;
        try {
            b = super.onTouchEvent(event);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Likewise, the event is reported as unhandled when the base call threw.
        return b;
    }
}
