/*
 * A ScrollView that reports each scroll position change to one optional listener. onScrollChanged
 * lets the base class update first, then passes the view, the new x and y offsets and the previous
 * ones to the listener set by setScrollViewListener.
 */
package com.syratix.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewCanListener extends ScrollView {

    public ScrollViewCanListener(Context context) {
        super(context);
    }

    public ScrollViewCanListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewCanListener(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is kept; setting another replaces it, and null stops the reports.
     */
    private ScrollViewListener listener;
    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            listener.onScrollChanged(this, x, y, oldx, oldy) ;
        }
    }

    public interface ScrollViewListener {

        public void onScrollChanged(ScrollViewCanListener scrollView,
                                    int x, int y, int oldx, int oldy);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.listener = listener;
    }



}
