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
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("aid", articleId);
        // The page is sent as a decimal string.
        map1.put("page", String.valueOf(pageIndex));
        return ApiManager.getCommonService().getArticleCommentList(map1);
    }

    public Observable<BaseModel<ArrayList<CommentHistory>>> getArticleCommentHistory(String articleId, String commentId, String accountId) {
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("id", commentId);
        map1.put("aid", articleId);
        map1.put("uid", accountId);
        return ApiManager.getCommonService().getArticleCommentHistory(map1);
    }

    public Observable<BaseModel> addArticleComment(String articleId, String accountId, String content, String type) {
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("aid", articleId);
        map1.put("uid", accountId);
        map1.put("content", content);
        map1.put("type", type);
        // New comments send pid "0". addCommentReply sends the parent comment id as pid through
        // the same endpoint.
        map1.put("pid", "0");
        return ApiManager.getCommonService().addArticleComment(map1);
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

    public Observable<BaseModel<ArticleCommentResp>> getCommentReplyList(String accountId, int pageIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", accountId);
        map.put("page", String.valueOf(pageIndex));
        return ApiManager.getCommonService().getCommentReplyList(map);
    }
}
