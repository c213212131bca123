/*
 * Lets an item supply its suspension tag and whether to show it.
 */
package com.syratix.chechengwang.widget;

public interface Suspensible {
    String getSuspensionTag();

    boolean isShowSuspension();
}
