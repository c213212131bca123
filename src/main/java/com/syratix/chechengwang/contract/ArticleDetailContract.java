/*
 * Declares the article detail screen: the presenter loads an article by id, posts comments,
 * reports and toggles the like state, and shares, while the view receives the article header, the
 * author block, body blocks, related items and paged comments. The view takes both loading
 * interfaces, the loading-state one from LoadingContract and the base one.
 */
package com.syratix.chechengwang.contract;

import android.content.Context;

import com.syratix.chechengwang.bean.ArticleComment;
import com.syratix.chechengwang.bean.DetailContent;
import com.syratix.chechengwang.bean.NormalItem;
import com.syratix.chechengwang.bean.response.ArticleDetailResp;

import java.util.ArrayList;

public interface ArticleDetailContract {
    interface ArticleDetailView extends LoadingContract.LoadingStateView,com.syratix.chechengwang.base.LoadingView{
        void showArticleInfo(String title, String source, String author, String viewTimes, String time);

        void showAuthorInfo(String authorTitle, String authorImg, String des, String id, boolean attentFlag, String fansCount, String coverMedias);

        void showContents(ArrayList<DetailContent> list);

        /**
         * Related items and related car series arrive as two separate lists in one call, and
         * appendRelatedContent takes the same pair.
         */
        void showRelatedContent(ArrayList<NormalItem> relatedList, ArrayList<ArticleDetailResp.RelativeCarSeries> relativeCarSeries);
        void appendRelatedContent(ArrayList<NormalItem> relatedList, ArrayList<ArticleDetailResp.RelativeCarSeries> relativeCarSeries);

        /**
         * The isRefresh flag travels with each comment batch, so one method serves both the first
         * page and later ones.
         */
        void showComments(ArrayList<ArticleComment> list, boolean isRefresh);

        void showCommentCount(int commentCount);

        void showLikeCount(int likeCount);

        void resetComments();
    }

    interface ArticleDetailPresenter extends LoadingContract.LoadingPresenter {
        void loadArticle(String articleId);

        void submitComment(String commentId, String text);

        /**
         * isLiked and likeArticle take no arguments, so they rely on state the presenter keeps,
         * unlike shareArticle, which gets its Context and article id from the caller.
         */
        boolean isLiked();

        void likeArticle();

        public void attachActivity(android.support.v7.app.AppCompatActivity activity);

        void shareArticle(Context context, String articleId);
    }
}
