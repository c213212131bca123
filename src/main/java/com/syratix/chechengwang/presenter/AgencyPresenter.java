/*
 * Builds dealer list requests from the last chosen filters and a target page, then sends the
 * result to the view. loadFirstPage and loadNextPage store the filters before loading, while
 * refresh reuses whatever was stored, so it should come after one of them. The page counter moves
 * only when a page arrives, which means a failed next-page load is simply asked for again next
 * time. Each load unsubscribes the previous subscription first, so only the latest request can
 * reach the view.
 */
package com.syratix.chechengwang.presenter;

import com.baidu.mapapi.model.LatLng;
import com.syratix.chechengwang.contract.AgencyListContract;
import com.syratix.chechengwang.bean.AgencyNew;
import com.syratix.chechengwang.bean.request.AgencyNewReq;
import com.syratix.chechengwang.bean.response.AgencyListResp;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.AgencyRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Pages the dealers of a series or brand in a city, of one shop type (0 = any), nearest first when
 * a position is given. The first page goes to showAgencies, later pages to appendAgencies; a new
 * request drops the one still running.
 */
public class AgencyPresenter implements AgencyListContract.AgencyListPresenter {
    private final AgencyListContract.AgencyListView view;
    private final AgencyRepository repository = new AgencyRepository();
    private String typeId;
    private String cityId;
    private int shopType;
    private LatLng latLng;
    /**
     * Last page delivered, 0 before any arrives; loadNextPage asks for page + 1, so after page 3
     * it requests 4.
     */
    private int page;
    private Subscription subscription;

    public AgencyPresenter(AgencyListContract.AgencyListView view) {
        this.view = view;
    }

    public void loadFirstPage(String typeId, String cityId, int shopType, LatLng latLng) {
        select(typeId, cityId, shopType, latLng);
        load(1);
    }

    public void loadNextPage(String typeId, String cityId, int shopType, LatLng latLng) {
        select(typeId, cityId, shopType, latLng);
        load(page + 1);
    }

    @Override
    public void refresh() {
        load(1);
    }

    private void select(String typeId, String cityId, int shopType, LatLng latLng) {
        this.typeId = typeId;
        this.cityId = cityId;
        this.shopType = shopType;
        this.latLng = latLng;
    }

    private void load(final int target) {
        AgencyNewReq req = new AgencyNewReq(typeId, cityId);
        req.setScopestatus(shopType);
        req.setPage(target);
        // Without a position no coordinates are sent at all.
        if (latLng != null) {
            req.setLat(String.valueOf(latLng.latitude));
            req.setLon(String.valueOf(latLng.longitude));
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = repository.getAgencies(req).compose(RxHelper.<AgencyListResp>handleResult())
                .subscribe(new RxSubscribe<AgencyListResp>() {
                    @Override
                    protected void _onNext(AgencyListResp resp) {
                        // Set only on success, so a failed page 4 leaves page at 3 and the next
                        // loadNextPage asks for 4 again.
                        page = target;
                        // A null list becomes an empty one, so the view never receives null.
                        List<AgencyNew> list = resp.getList() == null ? new ArrayList<AgencyNew>() : resp.getList();
                        if (target == 1) {
                            view.showAgencies(list, resp.getCount());
                        } else {
                            view.appendAgencies(list, resp.getCount());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // hideLoading is called here only; the success path does not call it.
                        view.hideLoading();
                        view.showError(message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
