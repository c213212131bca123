/*
 * Draws one dot per item of the attached RecyclerView's adapter, one fewer when a
 * CompareCarAdapter shows its add button, spaced 10 dp apart and centred. Nothing here listens to
 * the RecyclerView, so startPosition changes only when updateIndicator is called. Dots at
 * startPosition and the one after it get the highlight colour.
 */
package com.syratix.chechengwang.widget.pageIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.view.adapter.CompareCarAdapter;

/**
 * A dot per car of a horizontal strip; the pair in view (start and the one after it) is highlighted.
 */
public class CirclePageIndicator extends View {
    private RecyclerView recyclerView;
    private int startPosition;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    private int getCount() {
        RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        boolean add = adapter instanceof CompareCarAdapter && ((CompareCarAdapter) adapter).isAddButtonVisible();
        // The add button's item gets no dot.
        return adapter.getItemCount() - (add ? 1 : 0);
    }

    /**
     * Reads the first fully shown item of the strip again and redraws.
     */
    public void updateIndicator() {
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            int first = llm.findFirstCompletelyVisibleItemPosition();
            // findFirstCompletelyVisibleItemPosition gives NO_POSITION when no item is fully
            // shown, so the first partly visible one is used; max(0, …) turns the -1 of an empty
            // list into 0.
            startPosition = Math.max(0, first == RecyclerView.NO_POSITION ? llm.findFirstVisibleItemPosition() : first);
        }
        invalidate();
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getEndPosition() {
        // When start is the last item this points past the last dot, and only one dot is lit.
        return startPosition + 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density, gap = 10 * density;
        // Example: width 300 px, density 2: gap 20, four dots span 60, so x starts at 120 and the
        // dots fall at 120, 140, 160, 180. With no items the loop draws nothing.
        float x = (getWidth() - (count - 1) * gap) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == startPosition || i == startPosition + 1 ? R.color.blue_447ff5 : R.color.compare_indicator_off));
            canvas.drawCircle(x + i * gap, getHeight() / 2f, radius, paint);
        }
    }
}
