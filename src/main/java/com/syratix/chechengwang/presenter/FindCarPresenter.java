/*
 * Shows the cached find-car page first, then the server's page, saving each fresh page into
 * AppDataCache for the next visit.
 */
package com.syratix.chechengwang.presenter;

import com.syratix.chechengwang.contract.FindContract;
import com.syratix.chechengwang.bean.FindPageData;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CarRepository;
import com.syratix.chechengwang.util.AppDataCache;

import rx.subscriptions.CompositeSubscription;

/**
 * Loads the find-car page (hot brands, the A–Z brands and the condition cells). A saved page is
 * shown at once and replaced by the fresh one; refresh() is called at teardown and drops the calls.
 */
public class FindCarPresenter implements FindContract.FindPresenter {
    private FindContract.FindView view;
    private CarRepository repository = new CarRepository();
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public FindCarPresenter(FindContract.FindView view) {
        this.view = view;
    }

    @Override
    public void loadFindPage() {
        // Final so the error callback can tell whether a page is already on screen.
        final FindPageData cached = AppDataCache.getFindCarData();
        if (cached != null) {
            view.showFindPage(cached);
        }
        subscriptions.add(repository.getFindCarPageData()
                .compose(RxHelper.<FindPageData>handleResult())
                .subscribe(new RxSubscribe<FindPageData>() {
                    @Override
                    protected void _onNext(FindPageData page) {
                        AppDataCache.setFindCarData(page);
                        view.showFindPage(page);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showHint(message);
                        // With a cached page shown the view already has content; only without one
                        // must it be told that loading ended.
                        if (cached == null) {
                            view.onLoadComplete();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void refresh() {
        // Cancels the page load if it is still running; the composite stays usable for later
        // loads.
        subscriptions.clear();
    }
}
