/*
 * Measures a RecyclerView against a practically unlimited AT_MOST height so it reports the height
 * its content needs rather than the parent's limit.
 */
package com.syratix.commonlib.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class HeightFixedRecyclerView extends RecyclerView {

    public HeightFixedRecyclerView(Context context) {
        super(context);
    }

    public HeightFixedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightFixedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec passes through unchanged; only the height is widened, to the largest size
        // a MeasureSpec can encode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
