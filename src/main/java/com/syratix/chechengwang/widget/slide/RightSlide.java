/*
 * Right-edge counterpart of the left strategy: scale, offset, resolve, activity and edge checks
 * come from LEFT, while the trigger band and the final snap are mirrored toward -left. Methods it
 * does not override keep the base results, so mapPosition gives 0 and getBackTarget and
 * getBackOffset return x.
 */
package com.syratix.chechengwang.widget.slide;

import android.graphics.Rect;
import android.view.View;

import com.syratix.chechengwang.R;

public class RightSlide extends SlideStrategy {

    private static RightSlide instance;

    private RightSlide() {
    }

    public static RightSlide getInstance() {
        if (instance == null) {
            instance = new RightSlide();
        }
        return instance;
    }

    @Override
    public float getScale(int x, int fullX, int y, int fullY) {
        return LEFT.getScale(x, fullX, y, fullY);
    }

    @Override
    public int getOffset(float x, float y, int lX, int tY, int fullX, int fullY) {
        return LEFT.getOffset(x, y, lX, tY, fullX, fullY);
    }

    @Override
    public int resolve(int x) {
        return LEFT.resolve(x);
    }

    @Override
    public int getTarget(int left, int right, int x, boolean deceleration) {
        // Keeps right between -left and x; when -left exceeds x, -left is returned.
        return clamp(right, -left, x);
    }

    @Override
    public int getFinalOffset(boolean deceleration, int left, int right, int x, float xDiff, int minDistance, boolean settling, float decelerateVelocity) {
        // Snaps to -left on a negative xDiff faster than decelerateVelocity while not settling,
        // or, for a non-positive xDiff, when x passes right by more than minDistance, for example
        // right 60, x 130 and minDistance 50 give -70 < -50. A positive xDiff keeps x.
        int diff = right - x;
        if (xDiff < 0) {
            if (Math.abs(xDiff) > decelerateVelocity && !settling) {
                x = 0 - left;
            } else {
                if (diff < 0 - minDistance)
                    x = 0 - left;
            }
        } else if (xDiff == 0) {
            if (diff < 0 - minDistance)
                x = 0 - left;
        }
        return x;
    }


    @Override
    public void computeBounds(View capture, int width, int height, Rect rect) {
        rect.set(capture.getLeft(), capture.getTop(), capture.getRight(), capture.getBottom());
    }

    @Override
    public boolean isTriggered(int fullX, int fullY, float x, float y, float xDiff, float yDiff) {
        // With fullX 0 it triggers when x exceeds xDiff - yDiff; otherwise x must lie in the open
        // band of width yDiff ending at fullX + xDiff.
        if (fullX == 0) {
            return x > xDiff - yDiff;
        } else {
            return x < (fullX + xDiff) && x > (fullX + xDiff) - yDiff;
        }
    }

    @Override
    public boolean isActive(boolean horizontal, boolean vertical) {
        return LEFT.isActive(horizontal, vertical);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public boolean isEdge(int x, int fullX, int y, int fullY) {
        return LEFT.isEdge(x, fullX, y, fullY);
    }

    @Override
    public int[] getAnimIds() {
        return new int[]{R.anim.activity_right_in, R.anim.activity_right_out};
    }
}
