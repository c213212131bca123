/*
 * Item decoration for a RecyclerView over Suspensible items. It reserves space above each item
 * that starts a section and paints that item's tag there. It also paints the tag of the top
 * visible item pinned at the top. An item starts a section when its tag is non-null,
 * isShowSuspension is true and the tag differs from the previous item's. Adapter positions become
 * data indexes by subtracting headerCount, and indexes outside the data yield no tag, so header
 * and footer rows get nothing. The setters return this for chaining.
 */
package com.syratix.chechengwang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import java.util.List;

/**
 * Draws a section header above each item whose tag starts a new section, and keeps the header of
 * the first visible section pinned at the top. Rows added before the data (adapter headers) are
 * skipped through setHeaderCount.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read again on each offset and draw pass, so a new list affects the offsets only when items
     * are laid out again.
     */
    private List<? extends Suspensible> data;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private final int padding;
    private int headerHeight;
    private int backgroundColor = 0xFFEFEFEF;
    private int textColor = 0xFF333333;
    private int gravity = Gravity.LEFT;
    /**
     * Number of adapter rows before the data; 0 by default.
     */
    private int headerCount;

    public DividerDecoration(Context context, List<? extends Suspensible> data) {
        this.data = data;
        // Converts dp to px with the screen density. At density 2, padding is 32 px and
        // headerHeight 40 px.
        padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        headerHeight = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    public DividerDecoration setData(List<? extends Suspensible> data) {
        this.data = data;
        return this;
    }

    /**
     * In pixels, and used both for the reserved gap and for the drawn band.
     */
    public DividerDecoration setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
        return this;
    }

    public DividerDecoration setHeaderBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public DividerDecoration setHeaderTextSize(int textSize) {
        // Paint.setTextSize takes pixels.
        paint.setTextSize(textSize);
        return this;
    }

    public DividerDecoration setHeaderTextColor(int color) {
        textColor = color;
        return this;
    }

    /**
     * Horizontal placement of the text, as android.view.Gravity (1 = centre).
     */
    public DividerDecoration setHeaderGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DividerDecoration setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
        return this;
    }

    private String tag(int index) {
        // Null for missing data, for negative indexes (adapter headers, or a view with no
        // position) and for indexes past the end.
        return data == null || index < 0 || index >= data.size() ? null : data.get(index).getSuspensionTag();
    }

    /** Whether the item at this data index starts a section. */
    private boolean startsSection(int index) {
        String tag = tag(index);
        // Example: tags A, A, B start sections at indexes 0 and 2. An item with isShowSuspension
        // false starts none even where its tag changes, but its tag still counts as the previous
        // one for the item after it.
        return tag != null && data.get(index).isShowSuspension() && (index == 0 || !tag.equals(tag(index - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only sets a top offset. onDraw paints into that gap.
        if (startsSection(parent.getChildAdapterPosition(view) - headerCount)) {
            outRect.set(0, headerHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int index = parent.getChildAdapterPosition(child) - headerCount;
            if (startsSection(index)) {
                // Places the band just above the child's top margin, inside the gap made by
                // getItemOffsets.
                int top = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin - headerHeight;
                drawHeader(c, parent, tag(index), top);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // An empty list gives index -1, so tag is null and nothing is pinned.
        View first = parent.getChildCount() == 0 ? null : parent.getChildAt(0);
        int index = first == null ? -1 : parent.getChildAdapterPosition(first) - headerCount;
        String tag = tag(index);
        if (tag == null) {
            return;
        }
        // Unless pushed, the pinned header sits at the very top.
        int top = 0;
        // the next section's header pushes the pinned one up
        if (startsSection(index + 1) && first.getBottom() < headerHeight) {
            // Example: headerHeight 40 and first.getBottom() 25 give top -15, so the pinned band
            // slides up as the next section's band reaches it.
            top = first.getBottom() - headerHeight;
        }
        // Painted in onDrawOver so it covers the items scrolled beneath it.
        drawHeader(c, parent, tag, top);
    }

    private void drawHeader(Canvas c, RecyclerView parent, String tag, int top) {
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        paint.setColor(backgroundColor);
        c.drawRect(left, top, right, top + headerHeight, paint);
        paint.setColor(textColor);
        paint.getTextBounds(tag, 0, tag.length(), bounds);
        // Keeps only the horizontal bits, so START and END act as LEFT and RIGHT. Any value other
        // than centre or right falls back to left + padding.
        int h = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        // Example for centre: left 0, right 1080 and a text width of 200 give x = 440.
        float x = h == Gravity.CENTER_HORIZONTAL ? (left + right - bounds.width()) / 2f
                : h == Gravity.RIGHT ? right - padding - bounds.width() : left + padding;
        // The baseline sits at top + (headerHeight + text height) / 2. With 40 and 20 that is top
        // + 30, which centres the text vertically within the band.
        c.drawText(tag, x, top + (headerHeight + bounds.height()) / 2f, paint);
    }
}
