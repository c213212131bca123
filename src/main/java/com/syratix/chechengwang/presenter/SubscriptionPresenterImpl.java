/*
 * Backs a we-media author page: the first page of the author's articles, further pages, and
 * following or unfollowing the author in local storage through the WeMediaModel. loadArticles
 * combines the server response with a local lookup of the publisher. The author's followed flag
 * therefore reflects what is stored here, not what the server sends. The author id given to
 * loadArticles is kept for refresh, and page counts the pages shown so loadMoreArticles can ask
 * for the next one. release cancels all pending requests.
 */
package com.syratix.chechengwang.presenter;

import com.syratix.chechengwang.contract.WeMediaContract;
import com.syratix.chechengwang.bean.Author;
import com.syratix.chechengwang.bean.WeMediaPublisher;
import com.syratix.chechengwang.bean.request.WeMediaReq;
import com.syratix.chechengwang.bean.response.WeMediaOfAuthorResp;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.SubscriptionModelImpl;

import rx.Observable;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * A we-media author's page: the first page of articles with the author (its follow state taken
 * from the followed publishers stored here), further pages, follow and unfollow.
 */
public class SubscriptionPresenterImpl implements WeMediaContract.WeMediaPresenter {
    private WeMediaContract.WeMediaView view;
    private WeMediaContract.WeMediaModel model = new SubscriptionModelImpl();
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private String authorId;
    /**
     * Last article page shown; set to 1 when the first page arrives.
     */
    private int page = 1;

    public SubscriptionPresenterImpl(WeMediaContract.WeMediaView view) {
        this.view = view;
    }

    @Override
    public void loadArticles(final String authorId) {
        this.authorId = authorId;
        // Page 1 is requested first. For its response, the publisher stored under the author id is
        // looked up, and the author is marked followed if one exists.
        subscriptions.add(model.requestArticles(new WeMediaReq(authorId, 1))
                .flatMap(new Func1<BaseModel<WeMediaOfAuthorResp>, Observable<BaseModel<WeMediaOfAuthorResp>>>() {
                    @Override
                    public Observable<BaseModel<WeMediaOfAuthorResp>> call(final BaseModel<WeMediaOfAuthorResp> resp) {
                        // Long.valueOf needs a numeric author id. The map runs once per emitted
                        // publisher and returns the same response object, changed in place.
                        return model.getPublisher(Long.valueOf(authorId)).map(new Func1<WeMediaPublisher, BaseModel<WeMediaOfAuthorResp>>() {
                            @Override
                            public BaseModel<WeMediaOfAuthorResp> call(WeMediaPublisher publisher) {
                                // Guards against a response without data or without an author;
                                // such a response passes through unchanged to handleResult.
                                if (resp.data != null && resp.data.getAuthor() != null) {
                                    resp.data.getAuthor().setSubscribed(publisher != null);
                                }
                                return resp;
                            }
                        });
                    }
                })
                .compose(RxHelper.<WeMediaOfAuthorResp>handleResult())
                .subscribe(new RxSubscribe<WeMediaOfAuthorResp>() {
                    @Override
                    protected void _onNext(WeMediaOfAuthorResp resp) {
                        page = 1;
                        view.showAuthorPage(resp);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showHint(message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void loadMoreArticles(String authorId) {
        // Requests page + 1 and increments page only on success. For example, after the first page
        // it requests page 2, and page becomes 2 when that page arrives.
        subscriptions.add(model.requestArticles(new WeMediaReq(authorId, page + 1))
                .compose(RxHelper.<WeMediaOfAuthorResp>handleResult())
                .subscribe(new RxSubscribe<WeMediaOfAuthorResp>() {
                    @Override
                    protected void _onNext(WeMediaOfAuthorResp resp) {
                        page++;
                        view.showMedias(resp.getArticles());
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showHint(message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Follows the author by id alone (no name or picture stored).
     */
    @Override
    public void followAuthor(String authorId) {
        // The flag given to followPublisher is "1" here and "0" in unfollowAuthor.
        model.followPublisher(Long.valueOf(authorId), "1");
    }

    @Override
    public void unfollowAuthor(String authorId) {
        model.followPublisher(Long.valueOf(authorId), "0");
    }

    /**
     * Follows the loaded author with its name and picture.
     */
    @Override
    public void setAuthor(Author author) {
        model.updatePublisher(Long.parseLong(author.getId()), author.getName(), author.getImgurl(), "0");
    }

    @Override
    public void refresh() {
        // Reloads page 1 for the author given to the last loadArticles call, so loadArticles must
        // have run first.
        loadArticles(authorId);
    }

    public void release() {
        // clear cancels the pending requests and keeps the composite usable.
        subscriptions.clear();
    }
}
