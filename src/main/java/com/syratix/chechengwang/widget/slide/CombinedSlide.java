/*
 * Joins the horizontal pair LEFT_RIGHT and the vertical pair TOP_BOTTOM on one shared instance.
 * getOffset records lX and tY, and isTriggered checks the drag values against them and stores the
 * matching pair as the nested strategy. getScale, getTarget and getBackTarget then branch on that
 * stored pair when enabled is set. So getOffset should run before isTriggered, and isTriggered
 * before the methods that read the pair; since the instance is shared, every caller sees the last
 * stored choice.
 */
package com.syratix.chechengwang.widget.slide;

import android.graphics.Rect;
import android.view.View;

public class CombinedSlide extends SlideStrategy {

    private static CombinedSlide instance;

    private int firstEdge;
    private int secondEdge;

    private CombinedSlide() {
    }

    public static CombinedSlide getInstance() {
        if (instance == null) {
            instance = new CombinedSlide();
        }
        return instance;
    }

    @Override
    public float getScale(int x, int fullX, int y, int fullY) {
        SlideStrategy nested = getNested();
        // Only an enabled instance with a stored pair uses that pair's scale; in every other case
        // the two pairs' scales are multiplied.
        if(isEnabled()){
            if(nested == null){
                return TOP_BOTTOM.getScale(x, fullX, y, fullY) * LEFT_RIGHT.getScale(x, fullX, y, fullY);
            }else {
                return nested.getScale(x, fullX, y, fullY);
            }
        }
        return TOP_BOTTOM.getScale(x, fullX, y, fullY) * LEFT_RIGHT.getScale(x, fullX, y, fullY);
    }

    // 取离按下点更近的边
    @Override
    public int getOffset(float x, float y, int lX, int tY, int rX, int bY) {
        // Both edges stay 0 until getOffset first runs.
        firstEdge = lX;
        secondEdge = tY;
        // Each distance is to the nearer edge of its pair, and a tie returns tY. Example: x 10
        // between lX 0 and rX 1080 gives 10, y 500 between tY 0 and bY 1920 gives 500, so lX is
        // returned.
        float xDiff = Math.min(Math.abs(x - lX), Math.abs(x - rX));
        float yDiff = Math.min(Math.abs(y - tY), Math.abs(y - bY));
        return xDiff < yDiff ? lX : tY;
    }

    @Override
    public int resolve(int x) {
        return LEFT_RIGHT.resolve(x);
    }

    @Override
    public int getTarget(int left, int right, int x, boolean deceleration) {

        SlideStrategy nested = getNested();

        // Enabled with LEFT_RIGHT stored uses that pair's target; enabled with TOP_BOTTOM or
        // nothing stored falls back to the base, which returns x; when disabled, LEFT_RIGHT
        // decides.
        if(isEnabled()){
            if(nested == LEFT_RIGHT) {
                return LEFT_RIGHT.getTarget(left, right, x, deceleration);
            }else {
                return super.getTarget(left, right, x, deceleration);
            }
        }

        return LEFT_RIGHT.getTarget(left, right, x, deceleration);
    }

    @Override
    public int getFinalOffset(boolean deceleration, int fullX, int fullY, int x, float scale, int minDistance, boolean settling, float decelerateVelocity) {
        return LEFT_RIGHT.getFinalOffset(deceleration, fullX, fullY, x, scale, minDistance, settling, decelerateVelocity);
    }

    @Override
    public void computeBounds(View capture, int width, int height, Rect rect) {
        // This local is the single-edge strategy chosen from the capture's left and top against
        // width and height, not the stored pair. When disabled, or when no single edge matches,
        // the capture's own bounds are used.
        SlideStrategy nested = pickStrategy(capture.getLeft(), width, capture.getTop(), height);

        if(isEnabled()){
            if(nested != null){
                nested.computeBounds(capture, width, height, rect);
            }else {
                rect.set(capture.getLeft(),
                        capture.getTop(),
                        capture.getRight(),
                        capture.getBottom());
            }
        }else {
            rect.set(capture.getLeft(),
                    capture.getTop(),
                    capture.getRight(),
                    capture.getBottom());
        }
    }

    @Override
    public boolean isTriggered(int fullX, int fullY, float x, float y, float xDiff, float yDiff) {

        boolean trigger = false;
        // Both pairs are tested up front, and the horizontal match is checked first, so LEFT_RIGHT
        // is stored when both edges match.
        boolean horizontal = LEFT_RIGHT.isTriggered(fullX, fullY, x, y, xDiff, yDiff);
        boolean vertical = TOP_BOTTOM.isTriggered(fullX, fullY, x, y, xDiff, yDiff);

        // xDiff and yDiff are matched against the stored edges by exact equality. This sets or clears the
        // nested strategy on a shared instance.
        if(horizontal && xDiff == firstEdge){
            setNested(LEFT_RIGHT);
            trigger = horizontal;
        }else if(vertical && yDiff == secondEdge){
            setNested(TOP_BOTTOM);
            trigger = vertical;
        }else {
            setNested(null);
            // With no edge match the result is still true if either pair triggered, but the stored
            // pair is cleared.
            trigger = horizontal || vertical;
        }

        return trigger;
    }

    @Override
    public boolean isActive(boolean horizontal, boolean vertical) {
        return TOP_BOTTOM.isActive(horizontal, vertical) || LEFT_RIGHT.isActive(horizontal, vertical);
    }

    @Override
    public int getType() {
        // 12 | 3 gives 15.
        return TOP_BOTTOM.getType() | LEFT_RIGHT.getType();
    }

    @Override
    public int mapPosition(int x) {
        return TOP_BOTTOM.mapPosition(x);
    }

    @Override
    public int getBackTarget(int left, int right, int x, boolean deceleration) {

        SlideStrategy nested = getNested();

        // Mirrors getTarget for the vertical pair: TOP_BOTTOM stored uses its back target,
        // anything else while enabled returns x, and when disabled TOP_BOTTOM decides.
        if(isEnabled()){
            if(nested == TOP_BOTTOM) {
                return TOP_BOTTOM.getBackTarget(left, right, x, deceleration);
            }else {
                return super.getBackTarget(left, right, x, deceleration);
            }
        }

        return TOP_BOTTOM.getBackTarget(left, right, x, deceleration);
    }

    @Override
    public int getBackOffset(boolean backDeceleration, int left, int right, int x, float xDiff, int minDistance, boolean settling, float mIntentBackVelocity) {
        return TOP_BOTTOM.getBackOffset(backDeceleration, left, right, x, xDiff, minDistance, settling, mIntentBackVelocity);
    }

    @Override
    public boolean isEdge(int x, int fullX, int y, int fullY) {
        // It is an edge when either pair finds one.
        return TOP_BOTTOM.isEdge(x, fullX, y, fullY)
                || LEFT_RIGHT.isEdge(x, fullX, y, fullY);
    }


    @Override
    public int[] getAnimIds() {
        return new int[]{android.R.anim.fade_in, android.R.anim.fade_out};
    }
}
