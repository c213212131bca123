/*
 * One shared finder that returns the given view only when it is the last child of its parent, and
 * null otherwise.
 */
package com.syratix.chechengwang.widget.finder;

import android.view.View;
import android.view.ViewGroup;

public class LastChildFinder extends ViewFinder {

    private static LastChildFinder instance = new LastChildFinder();

    private LastChildFinder() {
    }

    public static LastChildFinder getInstance() {
        return instance;
    }

    @Override
    public View find(View raw) {
        ViewGroup parent = raw != null ? (ViewGroup) raw.getParent() : null;
        // For a parent with three children this compares getChildAt(2) with raw by reference.
        if(parent != null && parent.getChildAt(parent.getChildCount() - 1) == raw){
            return raw;
        }
        return null;
    }
}
