/*
 * Keeps a fixed list of fragments in one container and switches between them by hiding and showing
 * them. Each fragment is added once, tagged with its list index. Hide and show keep each
 * fragment's views and state alive across switches.
 */
package com.syratix.chechengwang.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

public class FragmentSwitcher {
    private int containerId;

    private ArrayList<Fragment> fragments;

    private FragmentManager fragmentManager;

    public FragmentSwitcher(AppCompatActivity activity, int containerId, ArrayList<Fragment> fragments) {
        this.containerId = containerId;
        this.fragments = fragments;
        fragmentManager = activity.getSupportFragmentManager();
        initFragments();
    }

    /**
     * After the activity is recreated, the manager already holds fragments tagged "0", "1" and so
     * on. Those replace the fresh instances in the list, so later calls act on the live fragments,
     * and only untagged positions are added.
     */
    public void initFragments() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (fragmentManager.findFragmentByTag(String.valueOf(i)) != null)
                fragments.set(i, fragmentManager.findFragmentByTag(String.valueOf(i)));
            else
                ft.add(containerId, fragments.get(i), String.valueOf(i));
        }

        // Unlike commit, this does not throw if the activity's state has already been saved, but
        // the change may be lost on restore.
        ft.commitAllowingStateLoss();

    }

    /**
     * Compares by reference: only the fragment at position is shown and all others are hidden. A
     * position outside the list throws IndexOutOfBoundsException from ArrayList.get.
     */
    public void showFragment(int position) {
        Fragment fragment = fragments.get(position);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment xfragment : fragments) {

            // 如果当前fragment不是点击的fragment
            if (fragment != xfragment)
                ft.hide(xfragment);
            else
                ft.show(xfragment);

        }

        ft.commitAllowingStateLoss();

    }
}
