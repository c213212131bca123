/*
 * Shows a frameless dialog fragment holding the loading layout; it keeps no arguments, listeners
 * or state, so showing and dismissing it is left to the caller.
 */
package com.syratix.chechengwang.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syratix.chechengwang.R;

public class LoadingDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate, before the dialog is built, so STYLE_NO_FRAME and loadingTheme
        // take effect.
        setStyle(STYLE_NO_FRAME, R.style.loadingTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }
}
