/*
 * Horizontal pair strategy: scale, offset, resolve and edge checks come from LEFT, while
 * triggering and activity hold when either LEFT or RIGHT would, and the final offset prefers
 * RIGHT's snap. Methods it does not override keep the base results, so mapPosition gives 0 and
 * getBackTarget and getBackOffset return x.
 */
package com.syratix.chechengwang.widget.slide;

import android.graphics.Rect;
import android.view.View;

import com.syratix.chechengwang.R;

public class LeftRightSlide extends SlideStrategy {

    private static LeftRightSlide instance;

    private LeftRightSlide() {
    }

    public static LeftRightSlide getInstance() {
        if (instance == null) {
            instance = new LeftRightSlide();
        }
        return instance;
    }

    @Override
    public float getScale(int x, int fullX, int y, int fullY) {
        return LEFT.getScale(x, fullX, y, fullY);
    }

    @Override
    public int getOffset(float x, float y, int lX, int tY, int rX, int bY) {
        return LEFT.getOffset(x, y, lX, tY, rX, bY);
    }

    @Override
    public int resolve(int x) {
        return LEFT.resolve(x);
    }

    @Override
    public int getTarget(int left, int right, int x, boolean deceleration) {
        // The x argument is not used: right is kept between -left and left, for example left 200
        // and right 250 give 200.
        return clamp(right, -left, left);
    }

    @Override
    public int getFinalOffset(boolean deceleration, int fullX, int fullY, int x, float scale, int minDistance, boolean settling, float decelerateVelocity) {
        // Both single-edge results come from the same inputs; RIGHT's wins whenever it moved x,
        // which can only happen for a zero or negative xDiff, and otherwise LEFT's is used.
        // Example: left 200 with a fast negative xDiff while not settling makes RIGHT return -200.
        int leftStrategyOffset = LEFT.getFinalOffset(deceleration, fullX, fullY, x, scale, minDistance, settling, decelerateVelocity);
        int rightStrategyOffset = RIGHT.getFinalOffset(deceleration, fullX, fullY, x, scale, minDistance, settling, decelerateVelocity);

        boolean needChangeOffset = rightStrategyOffset != x;
        if (needChangeOffset) {
            x = rightStrategyOffset;
        } else {
            x = leftStrategyOffset;
        }

        return x;
    }

    @Override
    public void computeBounds(View capture, int width, int height, Rect rect) {
        SlideStrategy strategy = pickStrategy(capture.getLeft(), width, capture.getTop(), height);
        // When no single edge matches, the capture's own bounds are used.
        if (strategy != null) {
            strategy.computeBounds(capture, width, height, rect);
        } else {
            rect.set(capture.getLeft(), capture.getTop(), capture.getRight(), capture.getBottom());
        }
    }

    @Override
    public boolean isTriggered(int fullX, int fullY, float x, float y, float xDiff, float yDiff) {
        boolean leftStrategyTriggered = LEFT.isTriggered(fullX, fullY, x, y, xDiff, yDiff);
        boolean rightStrategyTriggered = RIGHT.isTriggered(fullX, fullY, x, y, xDiff, yDiff);

        return leftStrategyTriggered || rightStrategyTriggered;
    }

    @Override
    public boolean isActive(boolean horizontal, boolean vertical) {
        // LEFT already returns horizontal || vertical, so this is true whenever either flag is
        // set.
        return LEFT.isActive(horizontal, vertical) || RIGHT.isActive(horizontal, vertical);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public boolean isEdge(int x, int fullX, int y, int fullY) {
        return LEFT.isEdge(x, fullX, y, fullY);
    }

    @Override
    public int[] getAnimIds() {
        return new int[]{R.anim.activity_left_in, R.anim.activity_right_out};
    }
}
