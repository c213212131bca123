/*
 * Base for finders that map a view to a view or null, with one shared instance of each kind;
 * release does nothing unless a subclass overrides it.
 */
package com.syratix.chechengwang.widget.finder;

import android.view.View;

public abstract class ViewFinder {

    public static ViewFinder identity = IdentityFinder.getInstance();

    public static ViewFinder cached = CachedFinder.getInstance();

    public static ViewFinder lastChild = LastChildFinder.getInstance();

    public abstract View find(View raw);

    public void release(View raw){
    }
}
