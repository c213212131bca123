/*
 * Draws a two-sided comparison row: a left and a right value label on the top line, a title
 * centered on that line, and below it a blue bar growing from the left edge and an orange bar
 * growing from the right edge, each as wide as its ratio of the view width. Every constructor runs
 * init, which resolves sizes, colors and paints once. setData swaps the strings and ratios and
 * invalidates, and onDraw lays everything out from the current width. onMeasure takes the height
 * from one line of value text plus the gap and the bar.
 */
package com.syratix.chechengwang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.syratix.chechengwang.R;
import com.syratix.commonlib.utils.CommonUtil;

public class CompareLineView extends View {

    private Paint valuePaint;
    private Paint titlePaint;
    private Paint linePaint;

    /**
     * Pixel values that init fills from the dp/sp fields beside them; measureHeight and onDraw
     * both read them, so they must be set before the first measure.
     */
    private int topOffset;
    private int topPaddingDp = 5;
    private int barHeight;
    private int barHeightDp = 5;
    private int sideTextSize;
    private int sideTextSizeSp = 14;

    private int centerTextSize;
    private int centerTextSizeSp = 12;

    /**
     * Holds a resource id until init overwrites it with the resolved color; grayColor below works
     * the same way.
     */
    private int textBlackColor = R.color.text_black;

    private int blueColor;
    private int orangeColor;

    private int grayColor = R.color.gray;

    /**
     * Drawn as they are until setData replaces them.
     */
    private String title = "测试标题";
    private String leftText = "测试左边值";
    private String rightText = "测试右边值";

    /**
     * Fractions of the view width: 0.3 on a 1000px view gives a 300px blue bar. Nothing clamps
     * them, and each bar is measured on its own, so their sum decides whether the bars meet, leave
     * a gap or overlap.
     */
    private float leftRatio = 0.3f;
    private float rightRatio = 0.7f;

    public CompareLineView(Context context) {
        super(context);
        init();
    }

    public CompareLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CompareLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int measureHeight(int heightMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // The natural height is one line of value text plus the gap and the bar; the title is
            // drawn inside the text line, so it adds nothing. AT_MOST caps the result at the
            // parent's limit.
            result = getTextHeight(valuePaint) + barHeight + topOffset;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Full line height from the font's top extent to its bottom extent, truncated to int.
     */
    private int getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) (fm.bottom - fm.top);
    }

    private int measureTextWidth(Paint paint, String text) {
        int result = 0;
        // Empty or null text measures as 0 and is never passed to measureText.
        if (!TextUtils.isEmpty(text)) {
            result = (int) paint.measureText(text, 0, text.length());
        }
        return result;
    }

    private void init() {
        sideTextSize = CommonUtil.sp2px(getContext(), sideTextSizeSp);
        centerTextSize = CommonUtil.sp2px(getContext(), centerTextSizeSp);

        topOffset = CommonUtil.dp2px(getContext(), topPaddingDp);
        barHeight = CommonUtil.dp2px(getContext(), barHeightDp);

        textBlackColor = ContextCompat.getColor(getContext(), R.color.text_black);
        grayColor = ContextCompat.getColor(getContext(), R.color.gray);
        blueColor = ContextCompat.getColor(getContext(), R.color.blue_447ff5);
        orangeColor = ContextCompat.getColor(getContext(), R.color.orange);

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextSize(sideTextSize);
        valuePaint.setColor(textBlackColor);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.blue_447ff5));

        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setTextSize(centerTextSize);
        titlePaint.setColor(grayColor);
    }

    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        // Both branches return the spec size, so the width comes from the parent in every mode.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = specSize;
        }
        return result;
    }

    public void setData(String title, String leftText, String rightText, float leftRatio, float rightRatio) {
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftRatio = leftRatio;
        this.rightRatio = rightRatio;

        // Only a redraw is requested; the measured height depends on the paints, not on these
        // values.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = 0;

        // The value row is laid out only when leftText is non-empty; otherwise height stays 0 and
        // the title and bars start at the top. A baseline of |top| puts the glyph tops at y=0, and
        // the right label is shifted by its measured width so it ends at the right edge.
        if (!TextUtils.isEmpty(leftText)) {
            Paint.FontMetricsInt fm = valuePaint.getFontMetricsInt();
            int rightTextWidth = measureTextWidth(valuePaint, rightText);

            canvas.drawText(leftText, 0, Math.abs(fm.top), valuePaint);
            canvas.drawText(rightText, getWidth() - rightTextWidth, Math.abs(fm.top), valuePaint);

            height += (fm.bottom - fm.top);
        }

        if (!TextUtils.isEmpty(title)) {
            int strWidth = measureTextWidth(titlePaint, title);
            Paint.FontMetricsInt fm_value = titlePaint.getFontMetricsInt();
            // Centered horizontally and resting on the bottom of the value row, lifted by its own
            // descent so descenders stay inside that row.
            canvas.drawText(title, (getWidth() / 2) - (strWidth / 2), height - fm_value.descent, titlePaint);
        }

        height += topOffset;

        // The blue bar is a quadrilateral from x=0 whose top edge stops 10px short of leftCount,
        // which slants its right side: a width of 1000 and a ratio of 0.3 give a top edge to 290
        // and a bottom edge to 300.
        int leftCount = (int) (getWidth() * leftRatio);

        // Both bars share linePaint, so its color is set before each path is drawn.
        linePaint.setColor(blueColor);
        Path path = new Path();
        path.moveTo(0, height);
        path.lineTo(leftCount - 10, height);
        path.lineTo(leftCount, height + barHeight);
        path.lineTo(0, height + barHeight);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, linePaint);

        // The orange bar mirrors the blue one from the right edge, with the slant on its left
        // side: a ratio of 0.7 on 1000px starts the top edge at 300 and the bottom edge at 310,
        // parallel to the blue bar's slant and 10px to its right.
        int rightCount = (int) (getWidth() * rightRatio);

        linePaint.setColor(orangeColor);
        Path rightPath = new Path();
        rightPath.moveTo(getWidth() - rightCount, height);
        rightPath.lineTo(getWidth() - rightCount + 10, height + barHeight);
        rightPath.lineTo(getWidth(), height + barHeight);
        rightPath.lineTo(getWidth(), height);
        rightPath.lineTo(getWidth() - rightCount, height);
        rightPath.close();
        canvas.drawPath(rightPath, linePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the measurement made by super with the custom width and height.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }
}
