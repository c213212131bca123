/*
 * A ViewPager whose touch paging can be switched off: while canSwipe is false it neither
 * intercepts nor handles touch events, so drags do not move pages.
 */
package com.syratix.commonlib.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts true, so the pager swipes normally until setCanSwipe(false) is called.
     */
    private boolean canSwipe = true;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canSwipe?super.onInterceptTouchEvent(ev):false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canSwipe?super.onTouchEvent(ev):false;
    }

    public void setCanSwipe(boolean can){
        this.canSwipe = can;
    }

}
