/*
 * Declares the car series screen: the presenter loads models, toggles a favourite, takes a
 * location and a year, compares models and shares through a Context, while the view shows brands,
 * models with a count, a summary line, tabs, action buttons, favourite state, evaluation tags, a
 * title and the compare list. Like ArticleDetailContract, the view takes both loading interfaces.
 */
package com.syratix.chechengwang.contract;

import android.content.Context;

import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.CarModel;
import com.syratix.chechengwang.bean.CompareCarModelEntity;
import com.syratix.chechengwang.bean.EvaluateTag;
import com.syratix.chechengwang.bean.Location;

import java.util.ArrayList;

public interface CarModelContract {
    interface CarModelView extends LoadingContract.LoadingStateView, com.syratix.chechengwang.base.LoadingView {
        void showBrands(ArrayList<Brand> brandList);

        void showModels(ArrayList<CarModel> models, int count);

        void showModelInfo(String picCount, String brandName, String seriesName, String price, String engine, String coverImg);

        /**
         * Three positional booleans in on-sale, coming-soon, off-sale order; swapping two still
         * compiles.
         */
        void setTabsEnabled(boolean onSale, boolean soon, boolean offSale);

        void setButtonsVisible(boolean pk, boolean attent, boolean share, boolean buy, boolean isBuyPhone);

        void setFavourite(boolean isAttent);

        void showEvaluateTags(ArrayList<EvaluateTag> evaluateTags);

        void showTitle(String title);

        void showCompareModels(ArrayList<CompareCarModelEntity> compareCarModels);
    }

    interface CarModelPresenter extends LoadingContract.LoadingPresenter {
        void loadModels();

        void toggleFavourite();

        void setLocation(Location location);

        void selectYear(int year);

        boolean isSameModel(CarModel other);

        CarModel getCarModel();

        boolean canCompare();

        String getSeriesName();

        void share(Context context);

    }
}
