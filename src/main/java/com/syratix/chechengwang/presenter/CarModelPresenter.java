/*
 * Drives a car-model detail screen through the AgencyMapContract view. locate() or setLocation()
 * picks a city and calls load(), which fetches the model detail and hands it to show(). show()
 * stores the response in detail, which every later filter, option list and getter reads. It also
 * resets the sort, brand and expansion state, then draws prices and dealers. setSort,
 * setBrandFilter and showAllAgencies only change those three fields and redraw through
 * showAgencies, with no new request; basket calls go through CompareCarRepository and
 * refreshList(), and all subscriptions share one CompositeSubscription.
 */
package com.syratix.chechengwang.presenter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.syratix.chechengwang.contract.AgencyMapContract;
import com.syratix.chechengwang.base.App;
import com.syratix.chechengwang.bean.Agency;
import com.syratix.chechengwang.bean.AgencyWrap;
import com.syratix.chechengwang.bean.CarModel;
import com.syratix.chechengwang.bean.CompareCarModelEntity;
import com.syratix.chechengwang.bean.Location;
import com.syratix.chechengwang.bean.UserModelHistory;
import com.syratix.chechengwang.bean.response.CarModelDetailResp;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CarRepository;
import com.syratix.chechengwang.repository.CompareCarRepository;
import com.syratix.chechengwang.util.RecentCityCache;
import com.syratix.commonlib.utils.CheckUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * One car model's page: the model, its dealers in the chosen city (sorted, filtered by main brand,
 * the first few until showAllAgencies shows all), loan/full-price figures and the compare basket. A loaded
 * model is recorded in the model browse history.
 */
public class CarModelPresenter implements AgencyMapContract.AgencyMapPresenter, RefreshablePresenter {
    public static final String SORT_DEFAULT = "默认排序";
    public static final String SORT_NEAR = "距离最近";
    public static final String BRAND_ALL = "全部品牌";
    /** Dealers listed before the "共N家经销商" row. */
    private static final int SHOWN = 3;
    /**
     * Loan and tax inputs for showPrices: a 30% down payment and a 4.75% yearly rate. Purchase tax
     * is 10% of the price divided by 1.13, which is about 0.0885 of the guide price.
     */
    private static final double DOWN_PAYMENT = 0.3, YEAR_RATE = 0.0475, PURCHASE_TAX = 0.1 / 1.13;
    private static final int MONTHS = 36;

    private final AgencyMapContract.AgencyMapView view;
    private final String modelId;
    private final CarRepository carRepository = new CarRepository();
    private final CompareCarRepository compareRepository = new CompareCarRepository();
    /**
     * Holds the detail requests and the basket reloads together, so refresh() can drop all of them
     * at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Must be set before load(), which reads city.getId(); locate() and setLocation() both set it
     * before calling load().
     */
    private Location city;
    /**
     * Null until the first response arrives; the filters, option lists and getters check it and
     * return an empty or null result until then.
     */
    private CarModelDetailResp detail;
    private CarModel carModel;
    private String sort = SORT_DEFAULT;
    private String brand = BRAND_ALL;
    private boolean showAll;

    public CarModelPresenter(Context context, AgencyMapContract.AgencyMapView view, String modelId) {
        this.view = view;
        this.modelId = modelId;
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {
        // nothing here needs the screen
    }

    /** Starts from the recent city (no location service here), else 北京, and loads. */
    @Override
    public void locate() {
        // A city already chosen is kept, so calling locate() again just reloads it; otherwise the
        // recent city wins over the default.
        if (city == null) {
            city = RecentCityCache.getRecentCity();
        }
        if (city == null) {
            city = new Location("110100", "北京", false);
        }
        load();
    }

    @Override
    public void setLocation(Location location) {
        if (location == null) {
            return;
        }
        city = location;
        // Saved as the recent city so that a later locate() starts from it.
        RecentCityCache.setRecentCity(location);
        load();
    }

    private void load() {
        view.showLoading();
        // Each call issues a new request; earlier ones are not cancelled here, only by refresh().
        subscriptions.add(carRepository.getCarModelDetail(modelId, city.getId(), null, null)
                .compose(RxHelper.<CarModelDetailResp>handleResult())
                .subscribe(new RxSubscribe<CarModelDetailResp>() {
                    @Override
                    protected void _onNext(CarModelDetailResp resp) {
                        show(resp);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.hideLoading();
                        view.setErrorShown(true);
                        view.showError(message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    private void show(CarModelDetailResp resp) {
        detail = resp;
        // Written on every successful load, including each city change; insertOrReplace overwrites
        // a row with the same key instead of failing. Long.parseLong needs a numeric modelId.
        App.getInstance().getDaoSession().getUserModelHistoryDao().insertOrReplace(new UserModelHistory(new Date(), Long.parseLong(modelId),
                resp.getName(), resp.getSeries(), resp.getPicture() == null ? null : resp.getPicture().getPicUrl(), resp.getFactoryPrice() + "万"));
        carModel = new CarModel();
        carModel.setId(resp.getId());
        carModel.setName(resp.getName());
        carModel.setFactoryPrice(resp.getFactoryPrice());
        // The filters reset on every load, because a brand chosen among one city's dealers may not
        // occur in another city's list.
        sort = SORT_DEFAULT;
        brand = BRAND_ALL;
        showAll = false;
        view.hideLoading();
        view.setErrorShown(false);
        view.showModel(resp.getPicture() == null ? null : resp.getPicture().getPicUrl(), resp.getName(), resp.getFactoryPrice());
        showPrices(resp.getFactoryPrice());
        // Each flag is 1 when that tab has content; any other value disables the tab.
        view.setTabsEnabled(resp.getHasKoubei() == 1, resp.getHasPic() == 1, resp.getHasArt() == 1, resp.getHasParam() == 1);
        view.showBrands(resp.getRecommendSeries());
        view.showCity(getCityName());
        view.showSort(sort);
        view.showBrandFilter(brand);
        showAgencies();
    }

    /** Monthly payment (元) of a 36-month loan after 30% down, and guide price plus purchase tax (万). */
    private void showPrices(String factoryPrice) {
        double price;
        try {
            price = Double.parseDouble(factoryPrice);
        } catch (NumberFormatException | NullPointerException e) {
            // A missing or non-numeric price leaves the price figures unshown instead of failing
            // the page.
            return;
        }
        // This is the annuity formula. With r = 0.0475/12 ≈ 0.003958 and f = (1+r)^36 ≈ 1.1528, a
        // price of 10 (万) gives 100000 × 0.7 × r × f / (f − 1) ≈ 2090 元 a month.
        double r = YEAR_RATE / 12, f = Math.pow(1 + r, MONTHS);
        double month = price * 10000 * (1 - DOWN_PAYMENT) * r * f / (f - 1);
        // The second figure is price × 1.0885 with two decimals, so a price of 10 becomes "10.88".
        view.showPrices(String.valueOf(Math.round(month)), String.format("%.2f", price * (1 + PURCHASE_TAX)));
    }

    private List<Agency> filtered() {
        List<Agency> l = new ArrayList<>();
        AgencyWrap w = detail == null ? null : detail.getDealers();
        if (w == null) {
            return l;
        }
        // The distance order is used only when the server sent one; otherwise 距离最近 falls back to
        // the default list.
        List<Agency> src = SORT_NEAR.equals(sort) && !CheckUtil.isCollectionEmpty(w.getAgenciesByDis()) ? w.getAgenciesByDis() : w.getAgencies();
        if (src != null) {
            for (Agency a : src) {
                // Brands match by name, so a dealer without a brand appears only under 全部品牌.
                if (BRAND_ALL.equals(brand) || (a.getBrand() != null && brand.equals(a.getBrand().getName()))) {
                    l.add(a);
                }
            }
        }
        return l;
    }

    private void showAgencies() {
        List<Agency> list = filtered();
        // Example: with 5 matching dealers and showAll false, more is true and the view gets three
        // rows and the count "5". Three or fewer dealers never show the more row.
        boolean more = !showAll && list.size() > SHOWN;
        // Copied, so the view gets its own list rather than a subList view of the filtered one.
        ArrayList<Agency> shown = new ArrayList<>(more ? list.subList(0, SHOWN) : list);
        view.showAgencies(shown, more, String.valueOf(list.size()));
        // Markers are rebuilt for the listed dealers only, so the map matches the rows; the first
        // marker is flagged by i == 0.
        view.clearMarkers();
        for (int i = 0; i < shown.size(); i++) {
            Agency a = shown.get(i);
            try {
                view.showAgencyMarker(a, new LatLng(Double.parseDouble(a.getLat()), Double.parseDouble(a.getLon())), i == 0);
            } catch (NumberFormatException | NullPointerException e) {
                // a dealer without a position gets no marker
            }
        }
    }

    /** The brand filter. */
    @Override
    public void setBrandFilter(String brand) {
        this.brand = brand;
        view.showBrandFilter(brand);
        showAgencies();
    }

    /** The sort. */
    @Override
    public void setSort(String sort) {
        this.sort = sort;
        view.showSort(sort);
        showAgencies();
    }

    /** Lists every dealer instead of the first few. */
    @Override
    public void showAllAgencies() {
        showAll = true;
        showAgencies();
    }

    @Override
    public ArrayList<String> getBrandOptions() {
        ArrayList<String> l = new ArrayList<>();
        AgencyWrap w = detail == null ? null : detail.getDealers();
        // With no dealers the result is empty, without even 全部品牌.
        if (w == null || CheckUtil.isCollectionEmpty(w.getAgencies())) {
            return l;
        }
        l.add(BRAND_ALL);
        for (Agency a : w.getAgencies()) {
            // Names come from the default-order list only, each once, in the order first seen.
            if (a.getBrand() != null && !TextUtils.isEmpty(a.getBrand().getName()) && !l.contains(a.getBrand().getName())) {
                l.add(a.getBrand().getName());
            }
        }
        return l;
    }

    /** "距离最近" only when the server sorted the dealers by distance. */
    @Override
    public ArrayList<String> getSortOptions() {
        ArrayList<String> l = new ArrayList<>();
        AgencyWrap w = detail == null ? null : detail.getDealers();
        if (w == null || CheckUtil.isCollectionEmpty(w.getAgencies())) {
            return l;
        }
        l.add(SORT_DEFAULT);
        if (!CheckUtil.isCollectionEmpty(w.getAgenciesByDis())) {
            l.add(SORT_NEAR);
        }
        return l;
    }

    @Override
    public String getBrandFilter() {
        return brand;
    }

    @Override
    public String getSort() {
        return sort;
    }

    @Override
    public String getCityName() {
        // Empty before any city is chosen.
        return city == null ? "" : city.getName();
    }

    @Override
    public String getModelName() {
        return detail == null ? null : detail.getName();
    }

    @Override
    public String getSeriesId() {
        return detail == null ? null : detail.getSeriesId();
    }

    @Override
    public String getModelId() {
        return modelId;
    }

    @Override
    public String getSeriesName() {
        return detail == null ? null : detail.getSeries();
    }

    @Override
    public List<Agency> getAgencies() {
        // Returns the default-order list, unfiltered, whatever the current sort and brand filter.
        return detail == null || detail.getDealers() == null ? null : detail.getDealers().getAgencies();
    }

    @Override
    public CarModel getCarModel() {
        return carModel;
    }

    /** Adds this model to the compare basket; false before the model has loaded. */
    @Override
    public boolean addToCompare() {
        if (detail == null) {
            return false;
        }
        // Needs a numeric modelId; the basket is reloaded right after, so the view shows the new
        // entry.
        compareRepository.addCompareCar(Long.parseLong(modelId), detail.getName(), detail.getSeries());
        refreshList();
        return true;
    }

    @Override
    public void refreshList() {
        // Results move to the main thread before they reach the view.
        subscriptions.add(compareRepository.loadCompareCars().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<List<CompareCarModelEntity>>() {
                    @Override
                    protected void _onNext(List<CompareCarModelEntity> list) {
                        view.showCompareModels(new ArrayList<>(list));
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showError(message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /** Shows the city and the basket again (after the toolbar is built and after each returned screen). */
    @Override
    public void retry() {
        view.showCity(getCityName());
        refreshList();
    }

    /** Drops pending calls; the screen calls it when it closes. */
    @Override
    public void refresh() {
        // clear() unsubscribes every pending call but leaves the composite open, so later add()
        // calls still run.
        subscriptions.clear();
    }
}
