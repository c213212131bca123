/*
 * Shows the same comment input layout as a bottom sheet, opened fully expanded, with cancel and
 * send actions. The caller must supply the "comment_id" and "comment_hint" arguments. onStart
 * reads them, focuses the field and toggles the keyboard on. The send button, the cancel button,
 * cancelling and dismissing all hide the keyboard. Send hands the text and comment id to the
 * SendListener.
 */
package com.syratix.chechengwang.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syratix.chechengwang.R;
import com.syratix.commonlib.utils.ToastUtil;

public class TextInputBottomView extends BottomSheetDialogFragment {

    EditText inputText;

    SendListener listener;
    private String commentId;
    private String hint;

    public void setListener(SendListener listener) {
        this.listener = listener;
    }

    /**
     * This needs the field's window token, so it only works while inputText is attached. The null
     * checks make it do nothing before onCreateView or once the context is gone.
     */
    private void hideKeyboard() {
        if (inputText != null && getContext() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        hideKeyboard();
        super.onCancel(dialog);
    }


    @OnClick({R.id.tv_cancel, R.id.tv_send})
    public void onClick(View view) {
        if (getContext() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_send:
                String content = inputText.getText().toString();
                // Empty text or a missing listener keeps the sheet open with a toast. Otherwise
                // the keyboard is hidden first, while the field still has its window token, and
                // only then is the text sent and the sheet dismissed.
                if (!TextUtils.isEmpty(content) && listener != null) {
                    hideKeyboard();
                    listener.send(content, commentId);
                    // dismissAllowingStateLoss avoids an exception if the click lands after the
                    // host has saved its state.
                    dismissAllowingStateLoss();
                } else {
                    ToastUtil.showToast(getActivity(), "请输入您的评论");
                }
                break;
            case R.id.tv_cancel:
                hideKeyboard();
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The BottomDialog style is applied here, before the dialog is created, as setStyle
        // requires.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_input_message, container, false);
        inputText = (EditText) view.findViewById(R.id.et_input);
        // Binding after inflation routes tv_cancel and tv_send clicks to onClick through
        // TextInputBottomView$$ViewBinder.
        ButterKnife.bind(this, view);
        // The DialogFragment has already created its dialog by this point. The show listener
        // forces the design_bottom_sheet container to STATE_EXPANDED, so the input is not left at
        // the collapsed peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetBehavior.from(((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        hideKeyboard();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(true);
        inputText.setFocusableInTouchMode(true);
        inputText.requestFocus();
        // No factory sets these arguments in this class; the caller must use the same keys that
        // TextInputAlertView.newInstance writes.
        commentId = getArguments().getString("comment_id");
        hint = getArguments().getString("comment_hint");
        inputText.setHint(hint);
        // The 100 ms delay lets the sheet show first. toggleSoftInput flips the keyboard state, so
        // it only opens the keyboard if it is currently hidden.
        inputText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (inputText != null && inputText.getContext() != null) {
                    InputMethodManager imm = (InputMethodManager) inputText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 100);

    }


    /**
     * Gets the entered text, non-empty but possibly only spaces, with the comment id read from the
     * arguments.
     */
    public interface SendListener {
        void send(String text, String commentId);
    }


}
