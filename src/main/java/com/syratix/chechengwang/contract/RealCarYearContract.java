/*
 * Declares a list of real cars filtered by year for one series: the presenter loads by year type
 * and series id and can be detached, and the view shows the cars and a year label.
 */
package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.base.Refreshable;
import com.syratix.chechengwang.bean.RealCarOfYear;

import java.util.List;

public interface RealCarYearContract {
    interface RealCarYearView extends LoadingView {
        void showRealCars(List<RealCarOfYear> realCars);
        void showYear(String year);
    }

    interface RealCarYearPresenter extends Refreshable {
        /**
         * type: the year filter (0 = every year); seriesId: the series.
         */
        void loadCarsByYear(int type, String seriesId);

        void detach();
    }
}
