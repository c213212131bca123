/*
 * Builds string maps for the article comment endpoints: the comment list, one comment's history,
 * new comments, replies and the reply list for a user. Keys are "aid" for the article, "uid" for
 * the user, "page" for the page number and "pid" for the parent comment.
 */
package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.bean.CommentHistory;
import com.syratix.chechengwang.bean.response.ArticleCommentResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public class CommentRepository {
    public Observable<BaseModel<ArticleCommentResp>> getArticleCommentList(String articleId, int pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("aid", articleId);
        // The page index is sent as its decimal string, so 2 becomes "2".
        params.put("page", String.valueOf(pageIndex));
        return ApiManager.getCommonService().getArticleCommentList(params);
    }

    public Observable<BaseModel<ArrayList<CommentHistory>>> getArticleCommentHistory(String articleId, String commentId, String accountId) {
        HashMap<String, String> params = new HashMap<>();
        // The comment id goes under "id" here, whereas a reply sends it as "pid".
        params.put("id", commentId);
        params.put("aid", articleId);
        params.put("uid", accountId);
        return ApiManager.getCommonService().getArticleCommentHistory(params);
    }

    public Observable<BaseModel> addArticleComment(String articleId, String accountId, String content, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("aid", articleId);
        params.put("uid", accountId);
        params.put("content", content);
        params.put("type", type);
        // "0" as pid marks a top-level comment; addCommentReply sends the parent comment id in its
        // place.
        params.put("pid", "0");
        return ApiManager.getCommonService().addArticleComment(params);
    }

    /**
     * Uses the same endpoint as addArticleComment. Only pid separates a reply from a top-level
     * comment.
     */
    public Observable<BaseModel> addCommentReply(String commentId, String articleId, String uid, String content, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", commentId);
        map.put("aid", articleId);
        map.put("uid", uid);
        map.put("content", content);
        map.put("type", type);
        return ApiManager.getCommonService().addArticleComment(map);
    }

    /**
     * Keyed by user and page only, with no article id.
     */
    public Observable<BaseModel<ArticleCommentResp>> getCommentReplyList(String accountId, int pageIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", accountId);
        map.put("page", String.valueOf(pageIndex));
        return ApiManager.getCommonService().getCommentReplyList(map);
    }
}
