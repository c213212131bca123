/*
 * Declares the second comparison screen around a CompareV2ViewEntity that the presenter returns
 * and the view shows. The presenter keeps car ids, swaps, replaces and removes cars by position
 * and loads a span given by start and end.
 */
package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.base.Refreshable;
import com.syratix.chechengwang.bean.CompareModelV2;
import com.syratix.chechengwang.bean.CompareV2ViewEntity;

import java.util.ArrayList;

public interface CompareV2Contract {
    interface CompareV2View extends LoadingView {
        void showCompareView(CompareV2ViewEntity entity);

        /**
         * showAddButton is passed with each car list, so the add button shows only while another
         * car fits.
         */
        void showCars(ArrayList<CompareModelV2.CarsBean> cars,boolean showAddButton);
    }

    interface CompareV2Presenter extends Refreshable {
        void setCarIds(ArrayList<String> carIds);

        int getCarCount();

        CompareV2ViewEntity getViewEntity();

        void swapCars(int fromPosition, int toPosition);

        CompareModelV2.CarsBean getCarAt(int position);

        /**
         * The new car's id is taken as an int here, while getCarIdList and getCarId hand ids back
         * as Strings.
         */
        void replaceCar(int position, int carId);

        void removeCar(int position);

        ArrayList<String> getCarIdList();

        String getCarId(int position);

        void loadCompare(int start, int end);
    }
}
