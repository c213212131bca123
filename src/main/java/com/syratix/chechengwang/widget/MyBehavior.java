/*
 * CoordinatorLayout behavior that logs the child's vertical position through KLog each time a
 * nested scroll starts, then returns the base Behavior's decision unchanged.
 */
package com.syratix.chechengwang.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.socks.library.KLog;

public class MyBehavior extends CoordinatorLayout.Behavior<View> {

    public MyBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Logged on every start attempt, whether or not the scroll is accepted.
        KLog.a(child.getY());
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }
}
