/*
 * Declares an author's media page: the presenter loads and pages an author's articles, follows or
 * unfollows the author and has a release call. The model requests articles by WeMediaReq and
 * updates a publisher record, and inherits from WeMediaSource the follow call and rx Observable
 * lookups of publishers, all at once or one by Long id.
 */
package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.Refreshable;
import com.syratix.chechengwang.bean.Author;
import com.syratix.chechengwang.bean.WeMedia;
import com.syratix.chechengwang.bean.WeMediaPublisher;
import com.syratix.chechengwang.bean.request.WeMediaReq;
import com.syratix.chechengwang.bean.response.WeMediaOfAuthorResp;
import com.syratix.chechengwang.network.BaseModel;

import java.util.List;

import rx.Observable;

public interface WeMediaContract {
    interface WeMediaView extends com.syratix.chechengwang.base.LoadingView {
        void showAuthorPage(WeMediaOfAuthorResp item);

        void showMedias(List<WeMedia> item);

        void showHint(String hint);
    }

    interface WeMediaPresenter extends Refreshable{
        void loadArticles(String authorId);

        void followAuthor(String authorId);

        void unfollowAuthor(String authorId);

        void setAuthor(Author author);

        void loadMoreArticles(String authorId);

        void release();
    }

    interface WeMediaModel extends WeMediaSource {
        Observable<BaseModel<WeMediaOfAuthorResp>> requestArticles(WeMediaReq request);

        void updatePublisher(long id, String name, String pic, String subId);
    }

    interface WeMediaSource {
        /**
         * The follow state is passed as a String, not a boolean.
         */
        void followPublisher(Long id, String follow);

        void getFollowedPublishers();

        Observable<List<WeMediaPublisher>> getPublishers();

        Observable<WeMediaPublisher> getPublisher(Long id);
    }
}
