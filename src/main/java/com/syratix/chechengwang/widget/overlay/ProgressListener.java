/*
 * Package-private callback that reports a start and then progress values as floats.
 */
package com.syratix.chechengwang.widget.overlay;

interface ProgressListener {

    void onStart();
    void onProgress(float progress);
}
