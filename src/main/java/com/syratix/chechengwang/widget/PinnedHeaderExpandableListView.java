/*
 * Draws a header view supplied by OnHeaderUpdateListener over the list, rebinding it on each
 * scroll to the group of the first visible row and pushing it up while the next group's row passes
 * beneath it. The header is not a child: it is measured, laid out and drawn by hand. headerTop is
 * shared by refreshHeader, onLayout and the touch test. The list registers itself as its own
 * scroll listener, and taps on the header can be reported as group clicks.
 */
package com.syratix.chechengwang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * An expandable list that keeps the header of the first visible group pinned at its top.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    private OnHeaderUpdateListener headerUpdateListener;
    private View header;
    /**
     * Zero while the header rests at the top, negative while the next group pushes it up.
     */
    private int headerTop;
    private OnGroupClickListener groupClickListener;
    private boolean headerClickable;

    public interface OnHeaderUpdateListener {
        View getPinnedHeader();

        void updatePinnedHeader(View header, int firstVisibleGroupPos);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        headerUpdateListener = listener;
        // header and headerUpdateListener are set together, so refreshHeader can call the listener
        // whenever header is non-null; requestLayout gets the new header measured.
        header = listener == null ? null : listener.getPinnedHeader();
        requestLayout();
    }

    /**
     * headerClickable: whether a tap on the pinned header is reported as a click on its group.
     */
    public void setOnGroupClickListener(OnGroupClickListener listener, boolean headerClickable) {
        super.setOnGroupClickListener(listener);
        // The copy serves taps on the pinned header, which is not a list row and so gets no click
        // from the list itself.
        groupClickListener = listener;
        this.headerClickable = headerClickable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (header != null) {
            measureChild(header, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (header != null) {
            // Laying out at headerTop keeps a push offset set by refreshHeader across layout
            // passes.
            header.layout(0, headerTop, header.getMeasuredWidth(), headerTop + header.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the rows so it covers them, and skipped with no groups so an empty list
        // shows no stale header.
        if (header != null && getExpandableListAdapter() != null && getExpandableListAdapter().getGroupCount() > 0) {
            drawChild(canvas, header, getDrawingTime());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_UP is checked, so the down and moves have already reached the row
        // underneath; if the listener handles the click, a copy of the event sent as ACTION_CANCEL
        // stops that row from also taking it as a click. Only the visible part of a pushed header
        // counts.
        if (header != null && headerClickable && groupClickListener != null && ev.getAction() == MotionEvent.ACTION_UP
                && ev.getY() < headerTop + header.getHeight()) {
            int group = getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
            if (group >= 0 && groupClickListener.onGroupClick(this, header, group, getExpandableListAdapter().getGroupId(group))) {
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void refreshHeader() {
        if (header == null || getExpandableListAdapter() == null) {
            return;
        }
        int first = getFirstVisiblePosition();
        int group = getPackedPositionGroup(getExpandableListPosition(first));
        if (group < 0) {
            return;
        }
        headerUpdateListener.updatePinnedHeader(header, group);
        // the next group's row pushes the pinned header up
        int next = getPackedPositionGroup(getExpandableListPosition(first + 1));
        View nextRow = getChildAt(1);
        int h = header.getMeasuredHeight();
        headerTop = next != group && nextRow != null && nextRow.getTop() < h ? nextRow.getTop() - h : 0;
        header.layout(0, headerTop, header.getMeasuredWidth(), headerTop + h);
        // The header is not a child, so it is redrawn only through this invalidate and
        // dispatchDraw.
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An empty list has no first row to bind the header to.
        if (totalItemCount > 0) {
            refreshHeader();
        }
    }
}
