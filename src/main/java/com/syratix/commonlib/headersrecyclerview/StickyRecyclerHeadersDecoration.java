/*
 * Reserves space above each group's first row in getItemOffsets and draws the headers in
 * onDrawOver, over the rows. Header views are created and bound through the adapter once per
 * header id, measured to the list's inner width and cached. The cache is keyed by id, not
 * position, so invalidateHeaders must be called when what an id shows changes.
 */
package com.syratix.commonlib.headersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a header above the first row of each group of a vertical list, and keeps the header of
 * the topmost group pinned to the top until the next group's header pushes it away.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
    private final StickyRecyclerHeadersAdapter adapter;
    private final Map<Long, View> headers = new HashMap<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    /** Drops the measured headers so that they are rebuilt from the adapter's current data. */
    public void invalidateHeaders() {
        headers.clear();
    }

    private boolean hasHeader(int position) {
        if (position < 0 || position >= adapter.getItemCount() || adapter.getHeaderId(position) < 0) {
            return false;
        }
        // Example: ids 1, 1, 2, -1, 2 give headers at positions 0, 2 and 4; position 4 reuses the
        // cached view for id 2.
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    @SuppressWarnings("unchecked")
    private View header(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        // A cached view is shared by all groups with the same id and stays bound to the first
        // position it was built for.
        View view = headers.get(id);
        if (view == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            view = holder.itemView;
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The width is fixed at creation; a later width change keeps the old size until the
            // cache is cleared.
            int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(width, height);
            // Laid out at the origin because it is drawn by translating the canvas, never attached
            // to the list.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            headers.put(id, view);
        }
        return view;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasHeader(position)) {
            // The offset equals the header's height, so the row sits just below where its header
            // is drawn.
            outRect.top = header(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Rows without a header id are skipped; the first visible child is kept even mid-group
            // so its group's header pins.
            if (position < 0 || position >= adapter.getItemCount() || adapter.getHeaderId(position) < 0
                    || (i > 0 && !hasHeader(position))) {
                continue;
            }
            View header = header(parent, position);
            // Example: row top -50, header 40: -90 is raised to the padding top, pinning the
            // header.
            int top = Math.max(parent.getPaddingTop(), child.getTop() - header.getHeight());
            if (i == 0) {
                // the pinned header moves up as the next group's first row reaches it
                for (int next = 1; next < parent.getChildCount(); next++) {
                    View nextChild = parent.getChildAt(next);
                    if (hasHeader(parent.getChildAdapterPosition(nextChild))) {
                        // Example: pinned header 40, next group's row top 70 with a 40 px header:
                        // min(0, 70 - 40 - 40) = -10, so the pinned header slides up until its
                        // bottom meets the next header's top.
                        top = Math.min(top, nextChild.getTop() - header(parent, parent.getChildAdapterPosition(nextChild)).getHeight() - header.getHeight());
                        break;
                    }
                }
            }
            canvas.save();
            // The header was laid out at 0, so the left padding is added here.
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
