/*
 * Image view that can overlay a small dot, drawn through NumberViewHelper after the image itself
 * so the dot stays in front of it. The dot's offsets come from NumberView layout attributes, and
 * setShowDot toggles the dot and redraws.
 */
package com.syratix.chechengwang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.syratix.chechengwang.R;
import com.syratix.commonlib.view.NumberViewHelper;

public class DotImageView extends AppCompatImageView {

    float dotOffsetX = 0;
    float dotOffsetY = 0;
    int dotRadius = 6;
    boolean showDot = false;

    private NumberViewHelper numberHelper;

    public DotImageView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public DotImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Views built in code pass null attributes, so both offsets keep their field defaults.
        if (attrs != null) {
            // Both offsets default to 0.
            TypedArray typedArray = context.getResources().obtainAttributes(attrs, R.styleable.NumberView);
            dotOffsetX = typedArray.getDimension(R.styleable.NumberView_dotOffsetX, 0);
            dotOffsetY = typedArray.getDimension(R.styleable.NumberView_dotOffsetY, 0);
            typedArray.recycle();

        }

        numberHelper = new NumberViewHelper(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (showDot) {
            // The offsets are read as float dimensions but truncated to int here.
            numberHelper.drawCircle(canvas, dotRadius, getWidth(), (int) dotOffsetY, (int) dotOffsetX);
        }
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
        invalidate();
    }
}
