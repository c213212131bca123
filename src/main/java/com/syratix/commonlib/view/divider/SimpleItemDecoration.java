/*
 * Reserves space for dividers between list items and draws them, handing sizes and painting to a
 * DividerHelperInterface. getItemOffsets sets the gap on the side given by the list orientation.
 * onDraw visits each attached child and asks the helper to paint the matching strip, using the
 * same rule for which positions get one. Only a LinearLayoutManager, including subclasses such as
 * GridLayoutManager, is accepted; any other layout manager throws.
 */
package com.syratix.commonlib.view.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SimpleItemDecoration extends RecyclerView.ItemDecoration{

    /**
     * Single source of sizes, flags and drawing, set once in the constructor.
     */
    DividerHelperInterface dividerHelper;

    public SimpleItemDecoration(DividerHelperInterface helper) {
        super();
        dividerHelper = helper;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != RecyclerView.NO_POSITION) {

            int pos = parent.getChildAdapterPosition(view);
            // With no adapter lastIndex is 0, so after the decrement no position qualifies for a
            // bottom or right gap.
            int lastIndex = parent.getAdapter()==null?0:parent.getAdapter().getItemCount();
            // Horizontal lists reuse the same flags: showTop reserves a left gap on the first item
            // and showBottom a right gap on the last.
            if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                if (dividerHelper.showTop() && pos == 0) {
                    outRect.top = dividerHelper.getDividerHeight(pos, parent);
                }
                // The left test uses lastIndex before the pre-decrement and the right test uses it
                // after; with 5 items, positions 0 to 3 always get a gap and position 4 only when
                // showBottom is on.
                if ((pos == lastIndex - 1 && dividerHelper.showBottom()) || pos < --lastIndex) {
                    outRect.bottom = dividerHelper.getDividerHeight(pos, parent);
                }
            } else {
                if (dividerHelper.showTop() && pos == 0) {
                    outRect.left = dividerHelper.getDividerWidth(pos, parent);
                }
                if ((pos == lastIndex - 1 && dividerHelper.showBottom()) || pos < --lastIndex) {
                    outRect.right = dividerHelper.getDividerWidth(pos, parent);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (parent.getAdapter() == null)
            return;

        int orientation = getOrientation(parent);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            // Children with no adapter position are skipped, since no divider rule applies to
            // them.
            if (pos == RecyclerView.NO_POSITION)
                continue;
            if (pos == 0 && dividerHelper.showTop()) {
                if (orientation == LinearLayoutManager.VERTICAL) {
                    dividerHelper.drawTop(pos, c, parent, child);
                } else {
                    dividerHelper.drawLeft(pos, c, parent, child);
                }
            }
            int lastIndex = parent.getAdapter().getItemCount();
            // Same rule as getItemOffsets, so drawing lines up with the gaps reserved there.
            if ((pos == lastIndex - 1 && dividerHelper.showBottom()) || pos < --lastIndex) {
                if (orientation == LinearLayoutManager.VERTICAL) {
                    dividerHelper.drawBottom(pos, c, parent, child);
                } else {
                    dividerHelper.drawRight(pos, c, parent, child);
                }
            }
        }

    }


    private int getOrientation(RecyclerView parent) {
        int orientation;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            orientation = layoutManager.getOrientation();
        } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            orientation = layoutManager.getOrientation();
        } else {
            // Any other layout manager, or none, fails here, which also stops getItemOffsets and
            // onDraw.
            throw new IllegalStateException(
                "DividerItemDecoration can only be used with a LinearLayoutManager.");
        }

        return orientation;
    }
}
