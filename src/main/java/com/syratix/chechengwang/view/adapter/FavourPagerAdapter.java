/*
 * Pages one FavourFragment per FavourType, titling each tab with the type's name. It records the
 * fragment the pager marks as primary, so callers reach the page on screen through
 * getCurrentFragment.
 */
package com.syratix.chechengwang.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.syratix.chechengwang.bean.FavourType;
import com.syratix.chechengwang.view.fragment.FavourFragment;

import java.util.List;

/**
 * One FavourFragment per FavourType, titled with its name; getCurrentFragment is the page shown.
 */
public class FavourPagerAdapter extends FragmentPagerAdapter {
    private final List<FavourType> types;
    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private FavourFragment current;

    public FavourPagerAdapter(FragmentManager fm, List<FavourType> types) {
        super(fm);
        this.types = types;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment kept for the position, so
        // later visits reuse the first instance.
        return FavourFragment.newInstance(types.get(position));
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).getName();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The cast holds because getItem creates only FavourFragment instances.
        current = (FavourFragment) object;
    }

    public FavourFragment getCurrentFragment() {
        return current;
    }
}
