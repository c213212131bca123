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

        void showMap();

        /**
         * cameraTo is passed with each marker, so callers choose per marker whether the map camera
         * follows it.
         */
        void showAgencyMarker(Agency brandDealer, LatLng latLng, boolean cameraTo);

        void showAddress(String address, String markerTitle, String title);

        void showBrands(ArrayList<Brand> brands);

        void showCityTitle(String markerTitle, String title);

        /**
         * The refresh flag travels with every batch, so one method serves both replacing and
         * adding results.
         */
        void showAgencies(ArrayList<Agency> list, boolean refresh, String name);

        /**
         * Four positional booleans in brand, model, price, district order; swapping two still
         * compiles.
         */
        void setFilterVisibility(boolean showBrandPanel, boolean showModelPanel, boolean showPricePanel, boolean showDistrictPanel);

        void setRefreshing(boolean b);

        void showPhone(String feature);

        public void showCarName(String s);

        void showCompareModels(ArrayList<CompareCarModelEntity> compareCarModels);

        void showCityName(String name);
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

        void setCity(String name);

        void locate();

        void searchAgency(String key);

        String getCityName();

        String getKeyword();

        String getBrandId();

        String getModelId();

        String getSeriesName();

        void openMap();

        ArrayList<String> getSelectedBrands();

        ArrayList<String> getSelectedModels();

        String getProvince();

        String getDistrict();

        void refreshList();

        List<Agency> getAgencies();

        boolean hasMore();

        CarModel getCarModel();
    }
}
