/*
 * Paints count badges: a red filled circle or rounded square with a white number centered in it.
 * drawNum sizes the badge from the text's bounds and anchors it to a right edge and top offset,
 * then doDraw fills the shape and places the text; drawCircle draws a plain dot at the same kind
 * of anchor.
 */
package com.syratix.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class NumberViewHelper {


    private Paint mCirclePaint;

    private Paint mNumPaint;

    private int mTextSize;
    private int badgePadding = 10;

    private Context context;

    /**
     * mTextSize keeps its default of 0 here, so the number paint gets a text size of 0.
     */
    public NumberViewHelper(Context context) {
        this.context = context;
        initPaint();
    }

    public NumberViewHelper(Context context, int textSize) {
        mTextSize = textSize;
        this.context = context;
        initPaint();
    }

    private void doDraw(String num,Canvas canvas,RectF rect) {
        // Corner radii of half the width and height turn the square from drawNum into a circle.
        canvas.drawRoundRect(rect,rect.width() / 2, rect.height() / 2, mCirclePaint);
        Rect bounds = new Rect();
        mNumPaint.getTextBounds(num, 0, num.length(), bounds);
        Paint.FontMetricsInt fm = mNumPaint.getFontMetricsInt();
        // Centers the font's top-to-bottom box on the rect: centerY 18, top -20, bottom 6 gives a
        // baseline of 18 - 13 + 20 = 25.
        float baseline = rect.centerY() - (fm.bottom - fm.top) / 2f - fm.top;
        canvas.drawText(num, 0, num.length(), rect.centerX(), baseline, mNumPaint);
    }

    private void initPaint() {
        mNumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNumPaint.setTextSize(mTextSize);
        mNumPaint.setColor(Color.WHITE);
        mNumPaint.setTextAlign(Paint.Align.CENTER);

        mCirclePaint = new Paint();
        mCirclePaint.setColor(Color.RED);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStyle(Paint.Style.FILL);
    }

    public void drawCircle(Canvas canvas, int radius, int right, int topDistanceY, int rightOffset) {
        // The circle's right edge is at right - rightOffset. Its diameter is radius * 2.
        int l = right - rightOffset - radius * 2;
        Rect rect = new Rect(l, topDistanceY, l + radius * 2, topDistanceY + radius * 2);
        int cy = rect.centerY();
        int cx = rect.centerX();
        // The center works out to (right - rightOffset - radius, topDistanceY + radius).
        canvas.drawCircle(cx, cy, radius, mCirclePaint);
    }

    public void drawNum(Canvas canvas, int num, int right, int topDistanceY, int rightOffset) {
        String numTxt = String.valueOf(num);

        int l;
        Rect bounds = new Rect();
        mNumPaint.getTextBounds(numTxt, 0, numTxt.length(), bounds);
        // The larger text dimension plus badgePadding on each side gives one side length, so the
        // badge is always square.
        int max = bounds.width() > bounds.height() ? bounds.width() : bounds.height();
        max += badgePadding * 2;
        // Example: right 200, rightOffset 8, side 36 gives a badge spanning x 156..192.
        l = right - rightOffset - max;
        Rect sourceRect = new Rect(l, topDistanceY, l + max, topDistanceY + max);

        RectF rect = new RectF(sourceRect);
        doDraw(numTxt, canvas, rect);
    }



}
