/*
 * Left-edge strategy that the other horizontal strategies delegate to. Its parameters are read by
 * position, so callers passing (x, fullX, y, fullY) reach getScale as (x, y, fullX, fullY).
 * getFinalOffset snaps to left, and getTarget keeps right between x and left.
 */
package com.syratix.chechengwang.widget.slide;

import android.graphics.Rect;
import android.view.View;

import com.syratix.chechengwang.R;

public class LeftSlide extends SlideStrategy {

    private static LeftSlide instance;

    private LeftSlide() {
    }

    public static LeftSlide getInstance() {
        if (instance == null) {
            instance = new LeftSlide();
        }
        return instance;
    }

    @Override
    public float getScale(int x, int y, int fullX, int fullY) {
        // Returns fraction(third argument, first argument), for example 30 and 120 give 1 - 30/120
        // = 0.75.
        return fraction(fullX, x);
    }

    @Override
    public int getOffset(float x, float y, int fullX, int fullY, int x1, int y1) {
        // Returns the third argument, which callers pass as lX.
        return normalize(fullX);
    }

    @Override
    public int resolve(int x) {
        return x;
    }

    @Override
    public int getTarget(int left, int right, int x, boolean deceleration) {
        // If x exceeds left the result is x, since clamp applies the lower bound last.
        return clamp(right, x, left);
    }

    @Override
    public int getFinalOffset(boolean deceleration, int left, int right, int x, float xDiff, int minDistance, boolean settling, float decelerateVelocity) {
        // Snaps to left on a positive xDiff faster than decelerateVelocity while not settling. It
        // also snaps when right exceeds x by more than minDistance, for example 130 - 60 = 70 >
        // 50. A negative xDiff always keeps x.
        int diff = right - x;

        if (xDiff > 0) {

            if (Math.abs(xDiff) > decelerateVelocity && !settling) {
                x = left;
            } else {
                if (diff > minDistance)
                    x = left;
            }
        } else if (xDiff == 0) {
            if (diff > minDistance)
                x = left;
        }

        return x;
    }

    @Override
    public void computeBounds(View capture, int width, int height, Rect rect) {
        rect.set(capture.getLeft(),
                capture.getTop(),
                capture.getRight(),
                capture.getBottom());
    }


    @Override
    public boolean isTriggered(int fullX, int fullY, float x, float y, float xDiff, float yDiff) {
        // With fullX 0 it triggers when x is below yDiff; otherwise x must lie strictly between
        // fullX and fullX + yDiff, for example 100 < x < 140 for fullX 100 and yDiff 40.
        if (fullX == 0) {
            return x < yDiff;
        } else {
            return x > fullX && x < (fullX + yDiff);
        }
    }

    @Override
    public boolean isActive(boolean horizontal, boolean vertical) {
        return horizontal || vertical;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public boolean isEdge(int x, int fullX, int y, int fullY) {
        // Compares the first and third arguments.
        return x == y;
    }

    @Override
    public int[] getAnimIds() {
        return new int[]{R.anim.activity_left_in, R.anim.activity_left_out};
    }
}
