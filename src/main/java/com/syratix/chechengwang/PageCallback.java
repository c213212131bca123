package com.syratix.chechengwang;

/**
 * Asked by MainActivity on back: a tab returns true when it used the press itself.
 */
public interface PageCallback {
    boolean handleBackPressed();
}
