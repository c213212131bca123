/*
 * Looks up views in one shared sparse array keyed by each view's hashCode, with a null view
 * mapping to key 0; find reads the entry for a view and release removes it.
 */
package com.syratix.chechengwang.widget.finder;

import android.support.v4.util.SparseArrayCompat;
import android.view.View;

public class CachedFinder extends ViewFinder {

    private static CachedFinder instance = new CachedFinder();

    private SparseArrayCompat<View> cache;

    private CachedFinder() {
        cache = new SparseArrayCompat<>();
    }

    public static CachedFinder getInstance() {
        return instance;
    }

    private int keyOf(View target) {
        return target != null ? target.hashCode() : 0;
    }

    @Override
    public View find(View raw) {
        // SparseArrayCompat.get returns null when no entry holds the key.
        return cache.get(keyOf(raw));
    }

    @Override
    public void release(View target) {
        cache.remove(keyOf(target));
    }
}
