/*
 * Feeds a ViewPager one CarOfYearFragment per RealCarOfYear, built from that year's entry, with
 * the year as the tab title.
 */
package com.syratix.chechengwang.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.syratix.chechengwang.bean.RealCarOfYear;
import com.syratix.chechengwang.view.fragment.CarOfYearFragment;

import java.util.List;

/**
 * One page of trims per model year, titled with the year.
 */
public class CarYearPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept by reference; count, pages and titles are read from it whenever the pager asks.
     */
    private final List<RealCarOfYear> years;

    public CarYearPagerAdapter(FragmentManager fm, List<RealCarOfYear> years) {
        super(fm);
        this.years = years;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter may destroy and recreate pages, so each call builds a new
        // fragment from the entry at position.
        return CarOfYearFragment.newInstance(years.get(position));
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of failing in getCount.
        return years == null ? 0 : years.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return years.get(position).getYear();
    }
}
