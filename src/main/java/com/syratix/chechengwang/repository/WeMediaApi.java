package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.base.App;
import com.syratix.chechengwang.bean.WeMediaPublisher;

import rx.Observable;

/**
 * The local follow state of we-media authors: a stored publisher is a followed one.
 */
public class WeMediaApi {
    /**
     * Emits the stored publisher, or null when the author is not followed.
     */
    public Observable<WeMediaPublisher> getSubscribedPublisher(long id) {
        return App.getInstance().getDaoSession().getWeMediaPublisherDao().rx().load(id);
    }
}
