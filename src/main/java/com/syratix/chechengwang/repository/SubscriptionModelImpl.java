package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.base.App;
import com.syratix.chechengwang.contract.WeMediaContract;
import com.syratix.chechengwang.bean.WeMediaPublisher;
import com.syratix.chechengwang.bean.WeMediaPublisherDao;
import com.syratix.chechengwang.bean.request.WeMediaReq;
import com.syratix.chechengwang.bean.response.WeMediaOfAuthorResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;

import java.util.Date;
import java.util.List;

import rx.Observable;

/**
 * We-media authors: their articles from the server, the followed ones in WE_MEDIA_PUBLISHER (a
 * stored publisher is a followed one).
 */
public class SubscriptionModelImpl implements WeMediaContract.WeMediaModel {

    private WeMediaPublisherDao dao() {
        return App.getInstance().getDaoSession().getWeMediaPublisherDao();
    }

    @Override
    public Observable<BaseModel<WeMediaOfAuthorResp>> requestArticles(WeMediaReq request) {
        return ApiManager.getCommonService().getWeMediaOfAuthor(request);
    }

    /**
     * Follows the author, storing its name, picture and subscription id.
     */
    @Override
    public void updatePublisher(long id, String name, String pic, String subId) {
        dao().insertOrReplace(new WeMediaPublisher(id, name, pic, subId, new Date()));
    }

    /**
     * follow "0" drops the stored publisher; any other value stores it if it is not stored yet.
     */
    @Override
    public void followPublisher(Long id, String follow) {
        if ("0".equals(follow)) {
            dao().deleteByKey(id);
        } else if (dao().load(id) == null) {
            dao().insert(new WeMediaPublisher(id, null, null, "0", new Date()));
        }
    }

    /**
     * Nothing to deliver: the followed publishers are read with getPublishers().
     */
    @Override
    public void getFollowedPublishers() {
    }

    /**
     * The followed publishers, latest followed first.
     */
    @Override
    public Observable<List<WeMediaPublisher>> getPublishers() {
        return dao().queryBuilder().orderDesc(WeMediaPublisherDao.Properties.Date).rx().list();
    }

    @Override
    public Observable<WeMediaPublisher> getPublisher(Long id) {
        return new WeMediaApi().getSubscribedPublisher(id);
    }
}
