/*
 * Holds the selection as two ints, minValue ≤ maxValue, both in 0..100, and maps them linearly to
 * x positions between the thumb radii at each end. On touch down the nearer thumb is chosen and
 * then moved on every event, and each event but a cancel is reported to the listener. Values are
 * boxed as Integer whatever T is.
 */
package com.syratix.chechengwang.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.syratix.chechengwang.R;

/**
 * A bar with two thumbs choosing a whole-number range between 0 and 100 (price in 万); the nearer
 * thumb follows the finger and every move is reported.
 */
public class RangeSeekBar<T extends Number> extends View {
    private static final int ABS_MIN = 0;
    private static final int ABS_MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int minValue = ABS_MIN;
    private int maxValue = ABS_MAX;
    private boolean draggingMin;
    private OnRangeSeekBarChangeListener<T> listener;

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The thumb radius also sets the view's height (3 radii) and the track's stroke (a third
        // of a radius).
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    }

    @SuppressWarnings("unchecked")
    public T getSelectedMinValue() {
        return (T) Integer.valueOf(minValue);
    }

    @SuppressWarnings("unchecked")
    public T getSelectedMaxValue() {
        return (T) Integer.valueOf(maxValue);
    }

    public void setSelectedMinValue(T value) {
        // Clamped to the other thumb: from 50..60, setSelectedMaxValue(40) gives 50, so to reach
        // 10..40 set the minimum first.
        minValue = Math.max(ABS_MIN, Math.min(value.intValue(), maxValue));
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        maxValue = Math.min(ABS_MAX, Math.max(value.intValue(), minValue));
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    private float xOf(int value) {
        // Example: width 220, radius 10: the track is 200 px, so value 25 lies at 10 + 200 × 25 /
        // 100 = 60.
        return radius + (getWidth() - 2 * radius) * (value - ABS_MIN) / (ABS_MAX - ABS_MIN);
    }

    private int valueAt(float x) {
        // max(1, …) avoids dividing by zero or less when the view is narrower than two thumbs;
        // clamping the ratio maps touches past either end to 0 or 100. Example: x = 60 gives 50 /
        // 200 = 0.25, so 25.
        float ratio = (x - radius) / Math.max(1, getWidth() - 2 * radius);
        return Math.round(ABS_MIN + Math.max(0, Math.min(1, ratio)) * (ABS_MAX - ABS_MIN));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is fixed whatever the height spec asks.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (radius * 3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(getResources().getColor(R.color.divider));
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(getResources().getColor(R.color.blue_447ff5));
        canvas.drawLine(xOf(minValue), y, xOf(maxValue), y, paint);
        canvas.drawCircle(xOf(minValue), y, radius, paint);
        canvas.drawCircle(xOf(maxValue), y, radius, paint);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int value = valueAt(event.getX());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Ties go to the max thumb unless the touch is left of min. Example: min 20, max 40: a
            // touch at 30 moves max, at 10 moves min.
            draggingMin = Math.abs(value - minValue) < Math.abs(value - maxValue) || value < minValue;
            // Keeps a scrolling parent from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // When the thumbs meet, the nearer test cannot tell them apart, so the finger's side
        // decides: left moves min, right moves max.
        if (minValue == maxValue && value != minValue) {
            draggingMin = value < minValue;
        }
        if (draggingMin) {
            minValue = Math.min(value, maxValue);
        } else {
            maxValue = Math.max(value, minValue);
        }
        invalidate();
        // Called on down, each move and up, even when nothing changed.
        if (listener != null && event.getAction() != MotionEvent.ACTION_CANCEL) {
            listener.onRangeSeekBarValuesChanged(this, (T) Integer.valueOf(minValue), (T) Integer.valueOf(maxValue));
        }
        return true;
    }
}
