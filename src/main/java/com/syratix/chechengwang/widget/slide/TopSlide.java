/*
 * Top-edge strategy that the other vertical strategies delegate to. getScale and isEdge compare
 * the second and fourth arguments, getOffset returns tY, and getBackOffset snaps to left by the
 * same rules the left strategy uses for its final offset.
 */
package com.syratix.chechengwang.widget.slide;

import android.graphics.Rect;
import android.view.View;

import com.syratix.chechengwang.R;

public class TopSlide extends SlideStrategy {

    private static TopSlide instance;

    private TopSlide() {
    }

    public static TopSlide getInstance() {
        if (instance == null) {
            instance = new TopSlide();
        }
        return instance;
    }

    @Override
    public float getScale(int x, int fullX, int y, int fullY) {
        // Gives 1 - |fullY| / fullX clamped to [0, 1], for example fullY 50 and fullX 200 give
        // 0.75.
        return fraction(fullY, fullX);
    }

    @Override
    public int getOffset(float x, float y, int lX, int tY, int rX, int bY) {
        return normalize(tY);
    }

    @Override
    public void computeBounds(View capture, int width, int height, Rect rect) {
        rect.set(
                capture.getLeft(),
                capture.getTop(),
                capture.getRight(),
                capture.getBottom());
    }


    @Override
    public boolean isTriggered(int fullX, int fullY, float x, float y, float xDiff, float yDiff) {
        // With fullY 0 it triggers when y is below yDiff; otherwise y must lie strictly between
        // fullY and fullY + yDiff, for example 100 < y < 140 for fullY 100 and yDiff 40.
        if (fullY == 0) {
            return y < yDiff;
        } else {
            return y > fullY && y < (fullY + yDiff);
        }
    }

    @Override
    public boolean isActive(boolean horizontal, boolean vertical) {
        return vertical;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public int mapPosition(int x) {
        return x;
    }

    @Override
    public int getBackTarget(int left, int right, int x, boolean deceleration) {
        // If x exceeds left, x is returned, since clamp applies the lower bound last.
        return clamp(right, x, left);
    }

    @Override
    public int getBackOffset(boolean backDeceleration, int left, int right, int x, float xDiff, int minDistance, boolean settling, float mIntentBackVelocity) {
        // Example of the distance rule: right 130, x 60 and minDistance 50 give 70 > 50, so x
        // becomes left when xDiff is not negative.
        int diff = right - x;

        if (xDiff > 0) {

            if (Math.abs(xDiff) > mIntentBackVelocity && !settling) {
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
    public boolean isEdge(int x, int fullX, int y, int fullY) {
        return fullX == fullY;
    }

    @Override
    public int[] getAnimIds() {
        return new int[]{R.anim.activity_top_in, R.anim.activity_top_out};
    }
}
