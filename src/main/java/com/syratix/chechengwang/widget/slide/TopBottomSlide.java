/*
 * Vertical pair strategy: scale, offset, position mapping and edge checks come from TOP, while
 * triggering and activity hold when either TOP or BOTTOM would, and the return offset prefers
 * BOTTOM's snap. Methods it does not override keep the base results, so resolve gives 0 and
 * getTarget and getFinalOffset return x.
 */
package com.syratix.chechengwang.widget.slide;

import android.graphics.Rect;
import android.view.View;

import com.syratix.chechengwang.R;

public class TopBottomSlide extends SlideStrategy {

    private static TopBottomSlide instance;

    private TopBottomSlide() {
    }

    public static TopBottomSlide getInstance() {
        if (instance == null) {
            instance = new TopBottomSlide();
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
        // When no single edge matches, the capture's own bounds are used.
        SlideStrategy strategy = pickStrategy(capture.getLeft(), width, capture.getTop(), height);
        if (strategy != null) {
            strategy.computeBounds(capture, width, height, rect);
        } else {
            rect.set(capture.getLeft(), capture.getTop(), capture.getRight(), capture.getBottom());
        }
    }


    @Override
    public boolean isTriggered(int fullX, int fullY, float x, float y, float xDiff, float yDiff) {
        boolean topTriggered = TOP.isTriggered(fullX, fullY, x, y, xDiff, yDiff);

        boolean bottomTriggered = BOTTOM.isTriggered(fullX, fullY, x, y, xDiff, yDiff);

        return topTriggered || bottomTriggered;
    }

    @Override
    public boolean isActive(boolean horizontal, boolean vertical) {
        // TOP returns vertical and BOTTOM delegates to TOP, so this equals vertical.
        return TOP.isActive(horizontal, vertical) || BOTTOM.isActive(horizontal, vertical);
    }

    @Override
    public int getType() {
        // Equal to TOP's 4 OR BOTTOM's 8.
        return 12;
    }

    @Override
    public int mapPosition(int x) {
        return TOP.mapPosition(x);
    }

    @Override
    public int getBackTarget(int left, int right, int x, boolean deceleration) {
        // The x argument is not used: right is kept between -left and left, for example left 200
        // and right 250 give 200, and a negative left makes -left the result.
        return clamp(right, -left, left);
    }

    @Override
    public int getBackOffset(boolean backDeceleration, int left, int right, int x, float xDiff, int minDistance, boolean settling, float mIntentBackVelocity) {
        // Both results come from the same inputs; BOTTOM's wins whenever it moved x, which can
        // only happen for a zero or negative xDiff, and otherwise TOP's is used. Example: left 200
        // with a fast negative xDiff while not settling gives -200.
        int topStrategyOffset = TOP.getBackOffset(backDeceleration, left, right, x, xDiff, minDistance, settling, mIntentBackVelocity);
        int bottomStrategyOffset = BOTTOM.getBackOffset(backDeceleration, left, right, x, xDiff, minDistance, settling, mIntentBackVelocity);

        boolean needChangeOffset = bottomStrategyOffset != x;
        if (needChangeOffset) {
            x = bottomStrategyOffset;
        } else {
            x = topStrategyOffset;
        }
        return x;
    }

    @Override
    public boolean isEdge(int x, int fullX, int y, int fullY) {
        return TOP.isEdge(x, fullX, y, fullY);
    }

    @Override
    public int[] getAnimIds() {
        return new int[]{R.anim.activity_top_in, R.anim.activity_bottom_out};
    }
}
