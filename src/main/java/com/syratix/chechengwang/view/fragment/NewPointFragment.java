/*
 * Shows a title-less, full-screen dialog with a transparent window that closes when its content is
 * tapped anywhere. onCreate sets the dialog style before the dialog exists, and onStart, which
 * runs once the window is attached, strips the window background and padding, stretches it to fill
 * the screen, and on KitKat and later makes the status bar translucent.
 */
package com.syratix.chechengwang.view.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.syratix.chechengwang.R;

public class NewPointFragment extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for it to take effect.
        setStyle(STYLE_NO_TITLE, R.style.FullDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_point, container, false);
        // The whole root view acts as a dismiss target, so a tap anywhere closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog!=null){
            // make dialog itself transparent
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Width and height are forced to match the screen, and the decor padding is cleared,
            // so the layout reaches every edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        }

        if (dialog != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets the content draw behind the status bar.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
