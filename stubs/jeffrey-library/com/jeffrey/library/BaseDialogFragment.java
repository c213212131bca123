// Stand-in for com.jeffrey.library.BaseDialogFragment: a support DialogFragment without a title that shows
// getLayoutId(), hands it to initViews, spans the screen width less getMarginDp() on each side and calls
// onShown() once the dialog is up. Its dialog keeps every dismiss listener set on it, so a listener set in
// initViews still runs next to the fragment's own.
package com.jeffrey.library;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getLayoutId();

    public abstract void initViews(ViewGroup contentView);

    public int getMarginDp() {
        return 0;
    }

    protected void onShown() {
    }

    public void close() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            private final List<OnDismissListener> listeners = new ArrayList<>();

            @Override
            public void setOnDismissListener(OnDismissListener listener) {
                if (listener == null) {
                    return;
                }
                listeners.add(listener);
                super.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        for (OnDismissListener l : new ArrayList<>(listeners)) {
                            l.onDismiss(dialog);
                        }
                    }
                });
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout contentView = new FrameLayout(inflater.getContext());
        inflater.inflate(getLayoutId(), contentView, true);
        initViews(contentView);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            int margin = (int) (getMarginDp() * getResources().getDisplayMetrics().density + 0.5f);
            window.setLayout(getResources().getDisplayMetrics().widthPixels - 2 * margin, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        onShown();
    }
}
