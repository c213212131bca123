/*
 * Vertical A–Z index strip: one TextView per letter, all sharing the height equally, with the bar
 * listening to its own touches. Each down, move, up or cancel maps the touch's y position to a
 * letter and reports it to the listener, together with whether the finger is still down. The
 * background is tinted for the length of the press. Text size and color come from layout
 * attributes, falling back to 12sp and a gray.
 */
package com.syratix.chechengwang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syratix.chechengwang.R;

public class IndexBar extends LinearLayout implements View.OnTouchListener {

    private static final String[] LETTERS = {
            "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z"
    };

    private OnIndexChangedListener listener;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IndexBar);//获取在attrs中定义的属性
        float textSize = typedArray.getDimension(R.styleable.IndexBar_android_textSize, sp2px(getContext(), 12));//获得定义的textSize属性值(如果没有获得为12sp)
        int textColor = typedArray.getColor(R.styleable.IndexBar_android_textColor, 0xff616161);//获得定义的textColor属性值(如果没有获得为灰色)
        typedArray.recycle();//回收

        setOrientation(VERTICAL);
        setOnTouchListener(this);

        // Zero height with weight 1 gives each of the 26 letters an equal slice of the bar, which
        // the index arithmetic in handleTouch relies on.
        for (String letter : LETTERS) {
            TextView tv = new TextView(getContext());
            tv.setText(letter);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setTextColor(textColor);
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            this.addView(tv);
        }
    }

    /**
     * Adds 0.5 before truncating so the pixel size rounds to the nearest value: 12sp at a scaled
     * density of 2.0 gives 24px.
     */
    public int sp2px(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    private void handleTouch(View v, MotionEvent event) {
        int y = (int) event.getY();
        int height = v.getHeight();
        // Scales y to the 26 equal slices: with a height of 520, y=130 gives 130*26/520 = 6, which
        // is G. Touches dragged above or below the bar give indices out of range, and these are
        // clamped to A or Z.
        int index = y * LETTERS.length / height;

        if (index < 0) {
            index = 0;
        } else if (index >= LETTERS.length) {
            index = LETTERS.length - 1;
        }
        String letter = LETTERS[index];

        // Only the final UP or a CANCEL reports false, so the listener can tell the touch has ended.
        boolean is_touch_down = event.getAction() != MotionEvent.ACTION_UP
                && event.getAction() != MotionEvent.ACTION_CANCEL;
        if (listener != null) {
            listener.onIndexChanged(letter, is_touch_down);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consumed = false;
        // Returning true on DOWN keeps MOVE, UP and CANCEL coming to this listener; the tint is
        // set on press and cleared when the gesture ends.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                consumed = true;
                setBackgroundColor(0x1A000000);
                handleTouch(v, event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                consumed = true;
                setBackgroundColor(Color.TRANSPARENT);
                handleTouch(v, event);
                break;
            case MotionEvent.ACTION_MOVE:
                consumed = true;
                handleTouch(v, event);
                break;

            default:
                // Other actions fall back to the layout's own touch handling.
                consumed = super.onTouchEvent(event);
                break;
        }
        return consumed;
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the letter under the finger on every handled touch event, not only when it
     * changes, so repeated calls with the same letter are normal.
     */
    public static interface OnIndexChangedListener {
        void onIndexChanged(String s, boolean is_touch_down);
    }
}
