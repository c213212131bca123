/*
 * One shared finder whose find hands back exactly the view it is given, null included.
 */
package com.syratix.chechengwang.widget.finder;

import android.view.View;

public class IdentityFinder extends ViewFinder{

    private static IdentityFinder instance = new IdentityFinder();

    private IdentityFinder() {
    }

    public static IdentityFinder getInstance() {
        return instance;
    }

    @Override
    public View find(View raw) {
        return raw;
    }
}
