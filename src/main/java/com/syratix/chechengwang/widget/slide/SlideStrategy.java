/*
 * Base of the slide strategies: it holds one shared instance of each kind and static helpers for
 * scaling, clamping and choosing a single edge. Every overridable method has a neutral default of
 * 0, false, x unchanged or an untouched rect. A subclass therefore overrides only what it changes
 * and often delegates to LEFT or TOP. Each instance also carries an enabled flag and a nested
 * strategy, which CombinedSlide sets and reads.
 */
package com.syratix.chechengwang.widget.slide;

import android.graphics.Rect;
import android.view.View;

public abstract class SlideStrategy implements AnimIds{

    // Each getInstance makes its instance on first use. A subclass's getInstance called first
    // initialises this class before the subclass's own fields, and these are still set.
    public static SlideStrategy LEFT = LeftSlide.getInstance();

    public static SlideStrategy RIGHT = RightSlide.getInstance();

    public static SlideStrategy TOP = TopSlide.getInstance();

    public static SlideStrategy BOTTOM = BottomSlide.getInstance();

    public static SlideStrategy LEFT_RIGHT = LeftRightSlide.getInstance();

    public static SlideStrategy TOP_BOTTOM = TopBottomSlide.getInstance();

    public static SlideStrategy COMBINED = CombinedSlide.getInstance();

    /**
     * pickStrategy selects by index, so LEFT, RIGHT, TOP and BOTTOM must stay in the first four
     * places in this order.
     */
    public static final SlideStrategy[] ALL = {LEFT, RIGHT, TOP, BOTTOM, LEFT_RIGHT, TOP_BOTTOM, COMBINED};

    public static float fraction(float p, float total){
        // Gives 1 - |p| / total clamped to [0, 1], for example p 30 and total 120 give 0.75, and p
        // -150 and total 100 give 0. A zero total gives 0 for a nonzero p and NaN when p is also
        // 0.
        return Math.max(Math.min(1f, 1 - Math.abs(p) / total), 0);
    }

    public static int clamp(int value, int min, int max){
        // When min exceeds max the result is min, since the lower bound is applied last.
        return Math.max(min, Math.min(max, value));
    }

    public static SlideStrategy pickStrategy(int x, int fullX, int y, int fullY){
        // The horizontal and vertical conditions exclude each other, so at most one side is set,
        // and null is returned when both coordinates match or both differ. Example: x 1080 equal
        // to fullX with y 300 below fullY 1920 gives BOTTOM.
        SlideStrategy horizontal = null;
        if(x != fullX && y == fullY){
            horizontal = x > fullX ? ALL[0] : ALL[1];
        }
        SlideStrategy vertical = null;
        if(y != fullY && x == fullX){
            vertical = y > fullY ? ALL[2] : ALL[3];
        }

        SlideStrategy strategy = null;
        if(horizontal != null){
            strategy = horizontal;
        }
        if(vertical != null){
            strategy = vertical;
        }

        return strategy;
    }

    /**
     * Per-instance state defaulting to false and null; because each instance is shared, a change
     * is seen by every user.
     */
    private boolean enabled;
    private SlideStrategy nested;

    protected final int normalize(int value) {
        return value;
    }

    public float getScale(int x, int fullX, int y, int fullY){
        return 0;
    }

    public int getOffset(float x, float y, int lX, int tY, int rX, int bY){
        return 0;
    }

    public int resolve(int x) {
        return 0;
    }

    public int getTarget(int left, int right, int x, boolean deceleration){
        return x;
    }

    public int getFinalOffset(boolean deceleration, int fullX, int fullY, int x, float scale, int minDistance, boolean settling, float decelerateVelocity){
        return x;
    }

    public void computeBounds(View capture, int width, int height, Rect rect){
    }

    public void setNested(SlideStrategy nested) {
        this.nested = nested;
    }

    public void setEnabled(boolean enable){
        this.enabled = enable;
    }

    public boolean isTriggered(int fullX, int fullY, float x, float y, float xDiff, float yDiff){
        return false;
    }

    public boolean isActive(boolean horizontal, boolean vertical){
        return false;
    }

    public int getType(){
        return 0;
    }

    public int mapPosition(int x){
        return 0;
    }

    public int getBackTarget(int left, int right, int x, boolean deceleration){
        return x;
    }

    public int getBackOffset(boolean backDeceleration, int left, int right, int x, float xDiff, int minDistance, boolean settling, float mIntentBackVelocity){
        return x;
    }

    public boolean isEdge(int x, int fullX, int y, int fullY){
        return false;
    }

    public SlideStrategy getNested(){
        return nested;
    }

    public boolean isEnabled(){
        return enabled;
    }
}
