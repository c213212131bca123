/*
 * Pairs an int content layout id with a callback that fills that content into a given parent
 * ViewGroup.
 */
package com.syratix.commonlib.view.alertDialog;

import android.view.ViewGroup;

public interface AlertViewContentInterface {

    int getContentLayoutId();

    void bindContent(ViewGroup parent);

}
