/*
 * Bottom-edge strategy: scale, offset, activity, position mapping and edge checks are delegated to
 * TOP, while triggering, the return target and the return snap mirror it toward the far edge.
 * Methods it does not override keep the base results, so resolve gives 0 and getTarget returns x.
 */
package com.syratix.chechengwang.widget.slide;

import android.graphics.Rect;
import android.view.View;

import com.syratix.chechengwang.R;

public class BottomSlide extends SlideStrategy {

    private static BottomSlide instance;

    private BottomSlide() {
    }

    public static BottomSlide getInstance() {
        if (instance == null) {
            instance = new BottomSlide();
        }
        return instance;
    }

    @Override
    public float getScale(int x, int fullX, int y, int fullY) {
        return TOP.getScale(x, fullX, y, fullY);
    }

    @Override
    public int getOffset(float x, float y, int lX, int tY, int rX, int bY) {
        return TOP.getOffset(x, y, lX, tY, rX, bY);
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
        // With fullY 0 it triggers when y exceeds xDiff - yDiff; otherwise y must lie in the open
        // band of width yDiff ending at fullY + xDiff, for example fullY 1800, xDiff 100 and yDiff
        // 40 give 1860 < y < 1900.
        if (fullY == 0) {
            return y > xDiff - yDiff;
        } else {
            return y < (fullY + xDiff) && y > (fullY + xDiff) - yDiff;
        }
    }

    @Override
    public boolean isActive(boolean horizontal, boolean vertical) {
        return TOP.isActive(horizontal, vertical);
    }

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public int mapPosition(int x) {
        return TOP.mapPosition(x);
    }

    @Override
    public int getBackTarget(int left, int right, int x, boolean deceleration) {
        // Keeps right between -left and x; when -left exceeds x, -left is returned.
        return clamp(right, -left, x);
    }

    @Override
    public int getBackOffset(boolean backDeceleration, int left, int right, int x, float xDiff, int minDistance, boolean settling, float mIntentBackVelocity) {
        // Snaps to -left on a negative xDiff faster than mIntentBackVelocity while not settling,
        // or, for a non-positive xDiff, when x passes right by more than minDistance, for example
        // right 60, x 130 and minDistance 50 give -70 < -50. A positive xDiff keeps x.
        int diff = right - x;

        if (xDiff < 0) {

            if (Math.abs(xDiff) > mIntentBackVelocity && !settling) {
                x = 0 - left;
            } else {
                if (diff < 0 - minDistance) {
                    x = 0 - left;
                }
            }
        } else if (xDiff == 0) {
            if (diff < 0 - minDistance)
                x = 0 - left;
        }

        return x;
    }

    @Override
    public boolean isEdge(int x, int fullX, int y, int fullY) {
        return TOP.isEdge(x, fullX, y, fullY);
    }

    @Override
    public int[] getAnimIds() {
        return new int[]{R.anim.activity_bottom_in, R.anim.activity_bottom_out};
    }
}
