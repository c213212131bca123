package com.syratix.commonlib.view.divider;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * What SimpleItemDecoration asks of a divider setup: whether the first and last items get a
 * divider, which drawable and size each position uses, and how each side is drawn.
 */
public interface DividerHelperInterface {
    boolean showTop();

    boolean showBottom();

    Drawable getDivider(int position, RecyclerView parent);

    int getDividerHeight(int position, RecyclerView parent);

    int getDividerWidth(int position, RecyclerView parent);

    void drawTop(int pos, Canvas c, RecyclerView parent, View v);

    void drawBottom(int pos, Canvas c, RecyclerView parent, View v);

    void drawLeft(int pos, Canvas c, RecyclerView parent, View v);

    void drawRight(int pos, Canvas c, RecyclerView parent, View v);
}
