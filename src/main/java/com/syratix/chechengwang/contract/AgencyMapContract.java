package com.syratix.chechengwang.contract;

import com.baidu.mapapi.model.LatLng;
import com.syratix.chechengwang.bean.Agency;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.CarModel;
import com.syratix.chechengwang.bean.CompareCarModelEntity;
import com.syratix.chechengwang.bean.Location;

import java.util.ArrayList;
import java.util.List;

public interface AgencyMapContract {
    /**
     * Implementations must provide setLoading() from LoadingStateView as well as the members of
     * the base LoadingView.
     */
    interface AgencyMapView extends LoadingContract.LoadingStateView,com.syratix.chechengwang.base.LoadingView{
        void moveToLocation(LatLng latLng);

        void clearMarkers();

        /**
         * showInfo is passed with each marker, so callers choose per marker whether the map camera
         * follows it.
         */
        void showAgencyMarker(Agency agency, LatLng latLng, boolean showInfo);

        void showModel(String imgUrl, String name, String price);

        void showBrands(ArrayList<Brand> brands);

        void showPrices(String monthly, String full);

        /**
         * The hasMore flag travels with every batch, so one method serves both the first few
         * dealers (with the count row) and the full list.
         */
        void showAgencies(ArrayList<Agency> list, boolean hasMore, String count);

        /**
         * Four positional booleans in evaluate, picture, information, config order; swapping two
         * still compiles.
         */
        void setTabsEnabled(boolean evaluate, boolean picture, boolean information, boolean config);

        void setErrorShown(boolean shown);

        void showSort(String sort);

        public void showCity(String city);

        void showCompareModels(ArrayList<CompareCarModelEntity> compareCarModels);

        void showBrandFilter(String brand);
    }

    /**
     * Extending LoadingPresenter means implementations also supply retry() and the Refreshable
     * members.
     */
    public interface AgencyMapPresenter extends LoadingContract.LoadingPresenter {
        /**
         * Takes the support activity type; the view interface has no matching call.
         */
        public void attachActivity(android.support.v7.app.AppCompatActivity activity);

        void setLocation(Location location);

        void setBrandFilter(String brand);

        void locate();

        void setSort(String sort);

        String getCityName();

        String getModelName();

        String getSeriesId();

        String getModelId();

        String getSeriesName();

        void showAllAgencies();

        ArrayList<String> getBrandOptions();

        ArrayList<String> getSortOptions();

        String getBrandFilter();

        String getSort();

        void refreshList();

        List<Agency> getAgencies();

        boolean addToCompare();

        CarModel getCarModel();
    }
}
