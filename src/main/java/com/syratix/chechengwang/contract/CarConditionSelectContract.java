/*
 * Declares the condition selection step: the presenter keeps a price, a condition map keyed by
 * String and a brand list, with getters and setters for the map and list, and selects items or a
 * range, clears the selection and applies a filter; the view shows brands, appends further brands
 * and shows the selected items.
 */
package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.CarCondition;
import com.syratix.chechengwang.bean.CarConditionPrice;
import com.syratix.chechengwang.bean.CarConditionSelected;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface CarConditionSelectContract {
    interface CarConditionSelectView extends LoadingView {
        void showBrands(List<Brand> brands);

        void showSelectedItems(ArrayList<CarConditionSelected> items);

        void appendBrands(List<Brand> brands);
    }

    interface CarConditionSelectPresenter {
        void loadSelection();

        void selectItem(CarConditionSelected item);

        /**
         * A range is given as two int ids, the minimum first, then the maximum.
         */
        void selectRange(int minId, int maxId);

        CarConditionPrice getPrice();

        HashMap<String, ArrayList<CarCondition>> getConditions();

        ArrayList<Brand> getBrands();

        void setConditions(HashMap<String, ArrayList<CarCondition>> conditions);

        void setBrands(ArrayList<Brand> brands);

        void clearSelection();

        void applyFilter(CarConditionPrice price, HashMap<String, ArrayList<CarCondition>> map);
    }
}
