/*
 * Arranges children in wrapped rows, like words in a paragraph. onMeasure walks the children to
 * count rows and sums their heights, each row as tall as its tallest child, with topMargin between
 * rows; onLayout repeats the same wrapping to place each child. The setters only store values, so
 * they must be called before the next measure and layout pass to take effect.
 */
package com.syratix.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoResizeMarginLayout extends ViewGroup {

    private boolean right2Left = false;
    private int rightMaign = 0;
    private int topMargin = 0;

    public AutoResizeMarginLayout(Context context) {
        super(context);
    }

    public AutoResizeMarginLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoResizeMarginLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childT = 0 + getPaddingTop();
        int childL = 0;
        // Width available to children; leftBoardLength counts down from it as children fill the
        // current row.
        int boardLength = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int leftBoardLength = boardLength;
        int rowMaxHight = 0;
        for(int i = 0; i < getChildCount(); i++) {
            // In right-to-left mode children are taken from last to first.
            View child = right2Left ? getChildAt(getChildCount() - i- 1) : getChildAt(i);
            int mHeight = child.getMeasuredHeight();
            int mWidth = child.getMeasuredWidth();
            // A child wider than the space left starts a new row below the tallest child of the
            // current one.
            if(leftBoardLength < mWidth) {
                leftBoardLength = boardLength;
                childT = childT + rowMaxHight + topMargin;
                rowMaxHight = 0;
            }
            if(right2Left) {
                childL = leftBoardLength - mWidth;
            }else {
                // Example: boardLength 280, paddingLeft 10, rightMaign 0, children 100 wide: the
                // first sits at x 10, the second at 110, and the third wraps because only 80
                // remains.
                childL = boardLength- leftBoardLength + getPaddingLeft();
            }
            childL += rightMaign;
            child.layout(childL, childT, childL + mWidth, childT + mHeight);
            if(mHeight > rowMaxHight) {
                rowMaxHight = mHeight;
            }

            leftBoardLength = leftBoardLength - rightMaign - mWidth;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The full spec size becomes the measured width, and children are measured against the
        // parent's own specs.
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int boardLength = mWidth - getPaddingLeft() - getPaddingRight();
        int leftBoardLength = boardLength;
        int rowMaxHight = 0;
        int mHeight = 0;
        int boardHeight = 0;
        // Measure each child
        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            mHeight = child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();
            if (leftBoardLength < childWidth) {
                leftBoardLength = boardLength;
                // Height is added only when a row closes; the last row is added after the loop
                // together with the vertical padding.
                boardHeight += rowMaxHight + topMargin;
                rowMaxHight = 0;
            }
            if(mHeight > rowMaxHight) {
                rowMaxHight = mHeight;
            }

            leftBoardLength = leftBoardLength - rightMaign - childWidth;
        }

        boardHeight += rowMaxHight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(mWidth, boardHeight);
    }

    public void setRight2Left(boolean right2Left) {
        this.right2Left = right2Left;
    }

    public void setRightMaign(int rightMaign) {
        this.rightMaign = rightMaign;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }
}
