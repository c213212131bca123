/*
 * Draws an image with a red number badge near its top-right corner. XML attributes, or defaults,
 * set the badge number, offsets and text size at construction, and onDraw hands them to a
 * NumberViewHelper after the image itself is drawn, so the badge sits on top.
 */
package com.syratix.commonlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.syratix.commonlib.R;

public class NumberImageView extends AppCompatImageView {

    private int num;
    private NumberViewHelper numberViewHelper;
    private int textSize;

    public NumberImageView(Context context) {
        // Without attributes the text size is 24 px and both offsets stay 0.
        super(context);
        textSize = 24;
        numberViewHelper = new NumberViewHelper(getContext(),textSize);
    }

    public NumberImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void init(Context context,AttributeSet attrs){
        TypedArray numberValues = context.getResources().obtainAttributes(attrs, R.styleable.NumberView);
        numPaddingRight = numberValues.getDimension(R.styleable.NumberView_numPaddingRight, 0);
        numPaddingTop = numberValues.getDimension(R.styleable.NumberView_numPaddingTop, 0);
        num = numberValues.getInt(R.styleable.NumberView_num, 0);
        numberValues.recycle();

        int[] textSizeAttrs = new int[] {android.R.attr.textSize};
        TypedArray textSizeValues = context.getResources().obtainAttributes(attrs,textSizeAttrs);
        // getDimension returns pixels, so android:textSize is already converted before the int
        // cast truncates it; 24 is the fallback when the attribute is absent.
        textSize = (int) textSizeValues.getDimension(0, 24);
        textSizeValues.recycle();
        numberViewHelper = new NumberViewHelper(getContext(),textSize);

    }


    /**
     * These initializers run right after super() and before init, so the attribute values assigned
     * there are kept.
     */
    float numPaddingRight = 0;
    float numPaddingTop = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        numberViewHelper.drawNum(canvas,num,getWidth(),(int)numPaddingTop,(int)numPaddingRight);
    }

    public void setNum(int num) {
        this.num = num;
        invalidate();
    }


}
