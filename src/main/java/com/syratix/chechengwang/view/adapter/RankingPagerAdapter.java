/*
 * Supplies a fixed three-tab ViewPager of SaleRankingFragment pages, titled from TITLES.
 */
package com.syratix.chechengwang.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syratix.chechengwang.view.fragment.SaleRankingFragment;

/**
 * The sales ranking tabs; page i shows ranking type i + 1.
 */
public class RankingPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"轿车", "SUV", "MPV"};

    public RankingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The type goes as a string one above the position, so 轿车 gets 1, SUV 2 and MPV 3.
        return SaleRankingFragment.newInstance(String.valueOf(position + 1));
    }

    @Override
    public int getCount() {
        // The page count follows TITLES, so adding a title adds a tab with the next type number.
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
