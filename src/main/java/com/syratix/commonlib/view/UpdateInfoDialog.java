/*
 * A title-less DialogFragment showing an update's description with two buttons. getInstance puts
 * the description in the arguments, so onCreateView reads it back and it survives re-creation; the
 * ok listener is only a field, so setOkListener must run before the view is created, and a
 * re-created fragment has none.
 */
package com.syratix.commonlib.view;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.syratix.commonlib.R;

/**
 * The new version's description with "立即更新" (the ok listener) and "以后再说" (dismiss).
 */
public class UpdateInfoDialog extends DialogFragment {
    private View.OnClickListener okListener;

    public static UpdateInfoDialog getInstance(String description) {
        UpdateInfoDialog dialog = new UpdateInfoDialog();
        Bundle args = new Bundle();
        args.putString("description", description);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_update_info, container, false);
        ((TextView) view.findViewById(R.id.tv_content)).setText(getArguments().getString("description"));
        // A null okListener leaves the ok button without a handler; nothing here dismisses the
        // dialog on ok.
        view.findViewById(R.id.btn_ok).setOnClickListener(okListener);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
                // host's state is saved.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
