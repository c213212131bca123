/*
 * Supplies a ViewPager of WordOfMouthFragment pages, one per entry of CATEGORIES and titled with
 * it. Every page gets the same id and a flag saying whether that id is a series or a model.
 */
package com.syratix.chechengwang.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syratix.chechengwang.view.fragment.WordOfMouthFragment;

/**
 * One review page per category ("全部" = every review, with the scores); a non-empty series id
 * makes the pages list the series, otherwise the model.
 */
public class WordOfMouthPagerAdapter extends FragmentPagerAdapter {
    private static final String[] CATEGORIES = {"全部", "最满意", "最不满意", "空间", "动力", "操控", "油耗", "舒适性", "外观", "内饰", "性价比"};
    private final String carSeriesId;
    private final String carModelId;

    public WordOfMouthPagerAdapter(FragmentManager fm, String carSeriesId, String carModelId) {
        super(fm);
        this.carSeriesId = carSeriesId;
        this.carModelId = carModelId;
    }

    @Override
    public Fragment getItem(int position) {
        // A series id counts only when it is non-null and non-empty; with an empty series id and
        // model id 88, each page gets 88 and series false.
        boolean series = carSeriesId != null && carSeriesId.length() > 0;
        // The first page passes an empty category and the others pass their own title, such as 空间.
        return WordOfMouthFragment.newInstance(series ? carSeriesId : carModelId, series, position == 0 ? "" : CATEGORIES[position]);
    }

    @Override
    public int getCount() {
        return CATEGORIES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return CATEGORIES[position];
    }
}
