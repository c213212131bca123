/*
 * Declares the first comparison screen: the refreshable presenter keeps car ids as Strings, loads
 * and clears cars, removes one by index and says whether another can be added, while the view
 * shows category groups, a nested list of compare items, a car name, and can clear itself.
 */
package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.base.Refreshable;
import com.syratix.chechengwang.view.activity.CompareActivity;

import java.util.ArrayList;

public interface CompareContract {
    interface CompareView extends LoadingView {
        void showCompareGroups(ArrayList<CompareActivity.CompareCategory> categories);

        void showCompareItems(ArrayList<ArrayList<CompareActivity.CompareItem>> items, boolean refresh);

        void showCarName(String name);

        void clearView();
    }

    interface ComparePresenter extends Refreshable {
        void loadCompareCars();

        void setCarIds(ArrayList<String> ids);

        void clearCompareCars();

        boolean isEmpty();

        ArrayList<String> getCarIds();

        boolean canAddCar();

        void removeCar(int current);
    }
}
