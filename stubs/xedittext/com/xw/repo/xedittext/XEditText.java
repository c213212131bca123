// Stand-in for XEditText 1.x: an AppCompatEditText with an optional right marker that shows while the field
// has focus and text, and clears the text when tapped.
package com.xw.repo.xedittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XEditText extends AppCompatEditText {
    private Drawable mRightMarker;

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRightMarkerDrawableRes(int drawableRes) {
        mRightMarker = ContextCompat.getDrawable(getContext(), drawableRes);
        updateMarker();
    }

    private void updateMarker() {
        if (mRightMarker == null) {
            return;
        }
        Drawable[] d = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], show ? mRightMarker : null, d[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateMarker();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateMarker();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRightMarker != null && getCompoundDrawables()[2] == mRightMarker && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - mRightMarker.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
