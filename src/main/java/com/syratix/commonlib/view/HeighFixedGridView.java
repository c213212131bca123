/*
 * Makes a GridView measure to the full height of all its rows instead of a height bounded by its
 * parent.
 */
package com.syratix.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class HeighFixedGridView extends GridView{

    public HeighFixedGridView(Context context) {
        super(context);
    }

    public HeighFixedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeighFixedGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, and AT_MOST lets the
        // grid grow to its content up to that limit.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
