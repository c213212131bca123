/*
 * Fetches a car series' trims grouped by model year from CarRepository and shows them, with a
 * loading indicator around the call. Only one request is kept at a time. Each load cancels the
 * previous one through refresh before it starts, so a slower earlier response cannot replace a
 * newer one.
 */
package com.syratix.chechengwang.presenter;

import com.syratix.chechengwang.contract.RealCarYearContract;
import com.syratix.chechengwang.bean.RealCarOfYear;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CarRepository;

import java.util.List;

import rx.Subscription;

/**
 * Loads a series' trims grouped by model year, the discontinued ones last (CarRepository.getCarListByYear).
 * refresh() drops the running call; detach() also drops the view.
 */
public class RealCarYearPresenterImpl implements RealCarYearContract.RealCarYearPresenter {
    private RealCarYearContract.RealCarYearView view;
    private final CarRepository repository = new CarRepository();
    /**
     * The request in flight, held so refresh can cancel it. The last one stays referenced after it
     * finishes, and unsubscribing a finished subscription has no effect.
     */
    private Subscription subscription;

    public RealCarYearPresenterImpl(RealCarYearContract.RealCarYearView view) {
        this.view = view;
    }

    /**
     * type: the year filter sent as "type" (0 = every year); seriesId: the series, sent as "typeId".
     */
    @Override
    public void loadCarsByYear(int type, String seriesId) {
        // Cancels any earlier request before the loading indicator is shown for the new one.
        refresh();
        view.showLoading();
        subscription = repository.getCarListByYear(String.valueOf(type), seriesId)
                .compose(RxHelper.<List<RealCarOfYear>>handleResult())
                .subscribe(new RxSubscribe<List<RealCarOfYear>>() {
                    @Override
                    protected void _onNext(List<RealCarOfYear> years) {
                        // hideLoading runs on both success and error, pairing with the showLoading
                        // call above.
                        view.hideLoading();
                        view.showRealCars(years);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.hideLoading();
                        view.showError(message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    public void refresh() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void detach() {
        // Cancels the running request first, so none of its callbacks reach the view after the
        // view is set to null.
        refresh();
        view = null;
    }
}
