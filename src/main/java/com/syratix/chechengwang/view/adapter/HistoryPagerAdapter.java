/*
 * Builds one HistoryFragment per entry of the types list, titled with the type's name. It also
 * keeps whichever fragment the ViewPager last made primary, so the host can act on the visible
 * page.
 */
package com.syratix.chechengwang.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.syratix.chechengwang.bean.HistoryType;
import com.syratix.chechengwang.view.fragment.HistoryFragment;

import java.util.List;

/**
 * One HistoryFragment per HistoryType, titled with its name; getCurrentFragment is the page shown.
 */
public class HistoryPagerAdapter extends FragmentPagerAdapter {
    private final List<HistoryType> types;
    private HistoryFragment current;

    public HistoryPagerAdapter(FragmentManager fm, List<HistoryType> types) {
        super(fm);
        this.types = types;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager holds no fragment for the position
        // yet, so each type's fragment is built once per manager.
        return HistoryFragment.newInstance(types.get(position));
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
        // setPrimaryItem runs as the shown page changes, so the field follows the visible page;
        // until the first call getCurrentFragment returns null.
        current = (HistoryFragment) object;
    }

    public HistoryFragment getCurrentFragment() {
        return current;
    }
}
