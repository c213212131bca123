/*
 * Single-method callback that a caller implements to learn an action happened.
 */
package com.syratix.chechengwang.widget.overlay;

public interface OnActionListener {
    void onAction();
}
