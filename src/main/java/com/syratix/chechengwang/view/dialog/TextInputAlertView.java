/*
 * Shows a comment input box with cancel and send actions inside the common AlertDialog base.
 * newInstance stores a comment id and hint as arguments. onStart reads them, sets the hint,
 * focuses the field and asks for the soft keyboard shortly after. ButterKnife routes both button
 * clicks to onClick. Send passes the typed text and the comment id to the SendListener and closes
 * with animation.
 */
package com.syratix.chechengwang.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.syratix.commonlib.view.alertDialog.AlertDialog;

public class TextInputAlertView extends AlertDialog {

    EditText inputText;

    SendListener listener;
    private String commentId;
    private String hint;

    /**
     * Use this rather than the constructor: onStart reads the "comment_id" and "comment_hint"
     * arguments set here.
     */
    public static TextInputAlertView newInstance(String cId, String h) {
        TextInputAlertView view = new TextInputAlertView();
        Bundle bundle = new Bundle();
        bundle.putString("comment_id", cId);
        bundle.putString("comment_hint", h);
        view.setArguments(bundle);
        return view;
    }

    public void setListener(SendListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindContent(ViewGroup view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void dismissWithAnim() {
        super.dismissWithAnim();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_input_message;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_send})
    public void onClick(View view) {
        // Clicks arriving after the fragment has lost its context are ignored.
        if (getContext() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_send:
                String content = inputText.getText().toString();
                // A missing listener is handled like empty text: the dialog stays open and a toast
                // asks for a comment. Only zero length counts as empty, so a string of spaces is
                // sent.
                if (!TextUtils.isEmpty(content) && listener != null) {
                    listener.send(content, commentId);
                    dismissWithAnim();
                } else {
                    ToastUtil.showToast(getActivity(), "请输入您的评论");
                }
                break;
            case R.id.tv_cancel:
                dismissWithAnim();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The field is looked up by hand, not through ButterKnife, so the binder's empty unbind
        // leaves it in place.
        inputText = (EditText) view.findViewById(R.id.et_input);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(true);
        inputText.setFocusableInTouchMode(true);
        inputText.requestFocus();
        // Arguments are re-read on every start, so commentId only holds a value once onStart has
        // run.
        commentId = getArguments().getString("comment_id");
        hint = getArguments().getString("comment_hint");
        inputText.setHint(hint);
        inputText.setFocusableInTouchMode(true);
        inputText.requestFocus();
        // The 200 ms delay lets the dialog window show and the field take focus before the
        // keyboard is requested.
        inputText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (inputText != null && inputText.getContext() != null) {
                    InputMethodManager imm = (InputMethodManager) inputText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputText, 0);
                }
            }
        }, 200);

    }

    /**
     * Receives the untrimmed text and the comment id given to newInstance, which may be null.
     */
    public interface SendListener {
        void send(String text, String commentId);
    }
}
