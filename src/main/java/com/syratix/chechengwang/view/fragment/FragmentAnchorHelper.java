package com.syratix.chechengwang.view.fragment;

import android.view.View;

/**
 * Marks the view a dialog drops from as selected (its arrow turns) while the dialog is shown; the
 * host clears it when the dialog goes.
 */
public class FragmentAnchorHelper {
    public static void updateAnchor(View anchor) {
        if (anchor != null) {
            anchor.setSelected(true);
        }
    }
}
