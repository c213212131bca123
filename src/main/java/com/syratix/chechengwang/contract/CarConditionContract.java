/*
 * Declares the car filter screen: the presenter loads condition groups, selects and removes
 * CarCondition entries and reports the selection as a map keyed by String, while the view shows
 * the groups, a picked name and value, a second-level list and the selected conditions, and can be
 * reset. The presenter extends no other interface.
 */
package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.CarCondition;
import com.syratix.chechengwang.bean.CarConditionPrice;
import com.syratix.chechengwang.bean.CarConditionSecondLevel;
import com.syratix.chechengwang.bean.CarConditionWrap;

import java.util.ArrayList;
import java.util.HashMap;

public interface CarConditionContract {
    interface CarConditionView extends LoadingView {
        void showConditions(ArrayList<CarConditionWrap> conditionList);

        void showSelected(String name, String value);

        void showSecondLevelList(ArrayList<CarConditionSecondLevel> list);

        void showSelectedConditions(ArrayList<CarCondition> conditions);

        void resetView();
    }

    interface CarConditionPresenter {
        void loadConditions();

        void selectCondition(CarCondition condition);

        /**
         * Both getters return maps keyed by String; the first holds CarCondition objects, the
         * second plain String options.
         */
        HashMap<String, ArrayList<CarCondition>> getSelectedConditions();

        HashMap<String, ArrayList<String>> getConditionOptions();

        void showConditionMap(HashMap<String, ArrayList<CarCondition>> map);

        void showSecondLevel(ArrayList<CarConditionSecondLevel> items);

        void removeCondition(CarCondition condition);

        /**
         * Brands and a price arrive together in one call.
         */
        void showBrandsAndPrice(ArrayList<Brand> brands, CarConditionPrice price);

        boolean hasSelection();
    }
}
