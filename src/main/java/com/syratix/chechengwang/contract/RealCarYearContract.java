package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.base.Refreshable;
import com.syratix.chechengwang.bean.RealCarOfYear;

import java.util.List;

public interface RealCarYearContract {
    interface RealCarYearView extends LoadingView {
        /**
         * This view has no append method, so every delivery replaces the whole list.
         */
        void showRealCars(List<RealCarOfYear> realCars);
        void showYear(String year);
    }

    interface RealCarYearPresenter extends Refreshable {
        /**
         * Takes the year both as an int model_year and as a display String.
         */
        void loadCarsByYear(int model_year, String year);

        void detach();
    }
}
