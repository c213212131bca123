package com.syratix.chechengwang.view.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.syratix.chechengwang.bean.CarsOnSaleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per brand of the dealer's cars on sale, titled with the brand name; each page lists
 * the brand's series, which open to their cars.
 */
public class CarsOnSalePagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<CarsOnSaleInfo> brands;

    public CarsOnSalePagerAdapter(FragmentManager fm, ArrayList<CarsOnSaleInfo> brands) {
        super(fm);
        this.brands = brands == null ? new ArrayList<CarsOnSaleInfo>() : brands;
    }

    @Override
    public Fragment getItem(int position) {
        return new SeriesPage();
    }

    /** A page kept by the fragment manager gets the current data too. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SeriesPage page = (SeriesPage) super.instantiateItem(container, position);
        page.series = brands.get(position).getCarSeriesInfo();
        return page;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return brands.get(position).getBrandname();
    }

    public static class SeriesPage extends Fragment {
        List<CarsOnSaleInfo.CarSeriesInfo> series;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ExpandableListView listView = new ExpandableListView(inflater.getContext());
            listView.setGroupIndicator(null);
            listView.setAdapter(new CarsOnSaleExpandAdapter(inflater.getContext(), listView, series));
            return listView;
        }
    }
}
