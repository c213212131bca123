/*
 * Loads the word-of-mouth reviews of one car series or model for one category, with paging.
 * loadKoubei clears pending requests and stores the car id and category, which filterByTag and
 * refresh reuse. With an empty category it asks for the head, whose response carries both the
 * scores and the first reviews; otherwise it asks for page 1 of that category. carSeries decides,
 * at each request, whether the series or the model endpoints are used. Every request shares the
 * error handling in Result, and page counts the pages shown.
 */
package com.syratix.chechengwang.presenter;

import com.syratix.chechengwang.contract.WordOfMouthContract;
import com.syratix.chechengwang.bean.request.WOMByCarTypeReq;
import com.syratix.chechengwang.bean.request.WOMHeadByCarTypeReq;
import com.syratix.chechengwang.bean.request.WordOfMouthByCarSeriesReq;
import com.syratix.chechengwang.bean.request.WordOfMouthHeadByCarSeriesReq;
import com.syratix.chechengwang.bean.response.WordOfMouthHeadResp;
import com.syratix.chechengwang.bean.response.WordOfMouthResp;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.WordOfMouthService;
import com.syratix.commonlib.utils.CheckUtil;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * One review tab of a series or a model: an empty category is the whole list, which comes with the
 * head (scores); other categories list the reviews with a section of that name, 10 a page.
 */
public class WordOfMouthPresenterImpl implements WordOfMouthContract.WordOfMouthPresenter {
    private WordOfMouthContract.WordOfMouthView view;
    private WordOfMouthService service = new WordOfMouthService();
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private boolean carSeries;
    private String carId;
    /**
     * Current category. "" stands for the whole list, which is loaded through the head request.
     */
    private String koubeiCate = "";
    /**
     * Last page shown; set to 1 when a first page arrives.
     */
    private int page = 1;

    public WordOfMouthPresenterImpl(WordOfMouthContract.WordOfMouthView view, boolean carSeries) {
        this.view = view;
        this.carSeries = carSeries;
    }

    /**
     * Whether the ids passed from now on are series ids (a series pick in the model popup) or model ids.
     */
    public void setCarSeries(boolean carSeries) {
        this.carSeries = carSeries;
    }

    private Observable<BaseModel<WordOfMouthResp>> list(String carId, String cate, int page) {
        // The endpoint is picked when the request is built, so a setCarSeries call affects every
        // later request.
        return carSeries ? service.getWomByCarSeries(new WordOfMouthByCarSeriesReq(carId, cate, page))
                : service.getWomByCarType(new WOMByCarTypeReq(carId, cate, page));
    }

    @Override
    public void loadKoubei(String carId, String koubeiCate, boolean refresh) {
        // Drops pending first-page and next-page requests, so a late answer for the previous car
        // or category cannot replace this one.
        subscriptions.clear();
        this.carId = carId;
        // A null category is stored as "", so it takes the head path below and filterByTag later
        // reloads the whole list.
        this.koubeiCate = koubeiCate == null ? "" : koubeiCate;
        // Only a refresh shows the loading indicator; hideLoading still runs on success either
        // way.
        if (refresh) {
            view.showLoading();
        }
        if (CheckUtil.isTextEmpty(this.koubeiCate)) {
            Observable<BaseModel<WordOfMouthHeadResp>> head = carSeries ? service.getWomSeriesHead(new WordOfMouthHeadByCarSeriesReq(carId))
                    : service.getWomHeadByCarType(new WOMHeadByCarTypeReq(carId));
            subscriptions.add(head.compose(RxHelper.<WordOfMouthHeadResp>handleResult()).subscribe(new Result<WordOfMouthHeadResp>() {
                @Override
                protected void _onNext(WordOfMouthHeadResp resp) {
                    page = 1;
                    view.hideLoading();
                    view.showHeader(resp);
                    // The head response carries the first reviews too, so the whole list needs no
                    // separate list request.
                    view.showKoubeiList(resp.getKoubei());
                }
            }));
        } else {
            subscriptions.add(list(carId, this.koubeiCate, 1).compose(RxHelper.<WordOfMouthResp>handleResult()).subscribe(new Result<WordOfMouthResp>() {
                @Override
                protected void _onNext(WordOfMouthResp resp) {
                    page = 1;
                    view.hideLoading();
                    view.showKoubeiList(resp.getKoubeiBeens());
                }
            }));
        }
    }

    /**
     * Reloads the current category for another car.
     */
    @Override
    public void filterByTag(String carId, boolean refresh) {
        loadKoubei(carId, koubeiCate, refresh);
    }

    @Override
    public void loadMoreKoubei(String carId, String koubeiCate, boolean isRefresh) {
        // Unlike loadKoubei, this does not clear pending requests, and it takes the car and
        // category from its arguments. Even an empty category goes to the list endpoint, not the
        // head. It requests page + 1, and page grows only on success.
        subscriptions.add(list(carId, koubeiCate == null ? "" : koubeiCate, page + 1).compose(RxHelper.<WordOfMouthResp>handleResult())
                .subscribe(new Result<WordOfMouthResp>() {
                    @Override
                    protected void _onNext(WordOfMouthResp resp) {
                        page++;
                        view.appendKoubeiList(resp.getKoubeiBeens());
                    }
                }));
    }

    @Override
    public void refresh() {
        // Reloads page 1 of the stored car and category and shows the loading indicator.
        loadKoubei(carId, koubeiCate, true);
    }

    public void release() {
        subscriptions.clear();
    }

    /**
     * Shared error handling: it hides the loading indicator and shows the message as a hint.
     */
    private abstract class Result<T> extends RxSubscribe<T> {
        @Override
        protected void _onError(String message) {
            view.hideLoading();
            view.showHint(message);
        }

        @Override
        public void onCompleted() {
        }
    }
}
