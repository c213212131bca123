/*
 * A text view that can draw a small dot over its text, handing the drawing to NumberViewHelper;
 * setShowDot toggles the dot and triggers a redraw.
 */
package com.syratix.chechengwang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.syratix.chechengwang.R;
import com.syratix.commonlib.view.NumberViewHelper;

public class NumberView extends AppCompatTextView {
    private NumberViewHelper numberViewHelper;
    float dotOffsetX = 0;
    float dotOffsetY = 0;
    int dotSize = 6;
    boolean showDot = false;

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // dotSize keeps its default of 6.
            TypedArray ta = context.getResources().obtainAttributes(attrs, R.styleable.NumberView);
            // getDimension returns pixels, and the offsets are truncated to whole pixels when they
            // are passed to the helper in onDraw.
            dotOffsetX = ta.getDimension(R.styleable.NumberView_dotOffsetX, 0);
            dotOffsetY = ta.getDimension(R.styleable.NumberView_dotOffsetY, 0);
            ta.recycle();
        }
        // Created even when attrs is null, so onDraw can use it whenever the dot is shown.
        numberViewHelper = new NumberViewHelper(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showDot) {
            numberViewHelper.drawCircle(canvas, dotSize, getWidth(), (int) dotOffsetY, (int) dotOffsetX);
        }
    }

    public void setShowDot(boolean show) {
        showDot = show;
        invalidate();
    }

}
