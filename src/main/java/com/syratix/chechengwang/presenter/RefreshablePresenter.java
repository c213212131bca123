package com.syratix.chechengwang.presenter;

/**
 * A presenter that a screen asks to refresh, e.g. to let go of pending calls when it closes.
 */
public interface RefreshablePresenter {
    void refresh();
}
