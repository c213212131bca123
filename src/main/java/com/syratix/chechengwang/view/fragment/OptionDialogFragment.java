/*
 * Shows a titled single-choice dialog and reports the tapped option's text. newInstance stores the
 * options, the checked index and the title in the arguments, and onCreateDialog reads them back
 * from there. Because of this they survive the fragment being recreated, but the listener is a
 * plain field that the arguments do not carry.
 */
package com.syratix.chechengwang.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;

/**
 * A titled single-choice list. Options, checked index and title travel in the arguments; a tap
 * closes the dialog and hands the tapped option's text to the listener.
 */
public class OptionDialogFragment extends DialogFragment {

    public interface OptionSelectListener {
        void onOptionSelected(String value);
    }

    /**
     * May be null; a tap then only closes the dialog. A recreated dialog has no listener until
     * setOptionSelectListener is called again.
     */
    private OptionSelectListener optionSelectListener;

    public static OptionDialogFragment newInstance(ArrayList<String> options, int selection, String title) {
        OptionDialogFragment fragment = new OptionDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("options", options);
        // Index of the row checked when the dialog opens. With AlertDialog, -1 checks no row.
        bundle.putInt("selection", selection);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOptionSelectListener(OptionSelectListener optionSelectListener) {
        this.optionSelectListener = optionSelectListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ArrayList<String> options = getArguments().getStringArrayList("options");
        return new AlertDialog.Builder(getContext())
                .setTitle(getArguments().getString("title"))
                .setSingleChoiceItems(options.toArray(new String[options.size()]), getArguments().getInt("selection"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismisses first, then reports. which indexes the same options
                                // list, so which=2 hands over options.get(2).
                                dismiss();
                                if (optionSelectListener != null) {
                                    optionSelectListener.onOptionSelected(options.get(which));
                                }
                            }
                        })
                .create();
    }
}
