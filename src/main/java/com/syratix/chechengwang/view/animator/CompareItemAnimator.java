package com.syratix.chechengwang.view.animator;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Moves and removals of the compared cars animate; rebinding a card does not flash it.
 */
public class CompareItemAnimator extends DefaultItemAnimator {

    public CompareItemAnimator() {
        setSupportsChangeAnimations(false);
        setMoveDuration(200);
    }
}
