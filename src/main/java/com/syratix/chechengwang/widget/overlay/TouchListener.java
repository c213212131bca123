/*
 * Callback that receives raw touch events plus offset progress, reset, release and position-change
 * notifications.
 */
package com.syratix.chechengwang.widget.overlay;

import android.view.MotionEvent;

public interface TouchListener {
    boolean onTouchEvent(MotionEvent event);

    void onOffset(float progress);

    void onReset();

    void onRelease();

    void onPositionChanged(int offset);
}
