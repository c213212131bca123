/*
 * Shows a full-screen popup with two labelled choices and a cancel entry. The constructor binds
 * the views and fills the first two option views from the text array. Each option calls its
 * callback on the listener and then closes. Cancel closes without calling back, and show places
 * the popup over the activity's window.
 */
package com.syratix.chechengwang.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syratix.chechengwang.R;

public class ChoicePopupWindow extends PopupWindow {

    private Activity activity;

    @Bind(R.id.click_one)
    TextView mClickOne;
    @Bind(R.id.click_two)
    TextView mClickTwo;
    @Bind(R.id.cancel)
    TextView mCancel;

    /**
     * Only text[0] and text[1] are used. With one entry, the second view keeps its layout text and
     * has no click handler. The listener is called without a null check, so it must be non-null
     * when an option is tapped.
     */
    public ChoicePopupWindow(Activity activity, String[] text, final OnChoiceClickListener listener) {
        super(activity);
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_choice, null);
        ButterKnife.bind(this, contentView);
        for (int i = 0; i < text.length; i++) {
            if (i == 0) {
                mClickOne.setText(text[0]);
                mClickOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onFirstClick();
                        dismiss();
                    }
                });
            }
            else if (i == 1) {
                mClickTwo.setText(text[1]);
                mClickTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSecondClick();
                        dismiss();
                    }
                });
            }
        }
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A transparent background, with colour value 0.
        setBackgroundDrawable(new ColorDrawable(0));
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    public interface OnChoiceClickListener {
        void onFirstClick();
        void onSecondClick();
    }
}
