/*
 * Spaces the chips of a RecyclerView by giving every item a left gap and the last item a right gap
 * as well, in pixels computed once from the screen density.
 */
package com.syratix.chechengwang.view.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 10dp before every chip of the selected-brand strip, and after the last one.
 */
public class SelectedBrandDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SelectedBrandDecoration(Context context) {
        // At density 3.0 this is 30 pixels; the cast drops any fraction, so 1.33 gives 13.
        space = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean last = parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
        // With three chips, all get 10dp on the left and only the third also gets 10dp on the
        // right.
        outRect.set(space, 0, last ? space : 0, 0);
    }
}
