package com.syratix.chechengwang.util.image.options;

/**
 * How an image is shown: the drawable shown while it loads and when it fails (0 = none).
 */
public class DisplayOptions {
    public int defaultImageResId;
}
