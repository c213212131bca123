/*
 * Bundles several server results into one object so they can be passed around together. The
 * constructor takes only the favour list response and the publisher list. The comment reply and
 * system message responses start null and are filled in later through their setters. Each getter
 * returns the stored reference as is.
 */
package com.syratix.chechengwang.bean;

import com.syratix.chechengwang.bean.response.ArticleCommentResp;
import com.syratix.chechengwang.bean.response.FavourListResp;
import com.syratix.chechengwang.bean.response.SystemMsgResp;
import com.syratix.chechengwang.network.BaseModel;

import java.util.List;

public class LoginConfigWrapper {
    /**
     * Stays null until setCommentReply is called, since the constructor does not set it.
     */
    BaseModel<ArticleCommentResp> commentReply;

    BaseModel<FavourListResp> favourLIstResp;

    /**
     * Like commentReply, this stays null until setSystemMsg is called.
     */
    BaseModel<SystemMsgResp> systemMsg;

    List<WeMediaPublisher> weMediaPublisherList;

    public LoginConfigWrapper(BaseModel<FavourListResp> favourLIstResp, List<WeMediaPublisher> weMediaPublisherList) {
        this.favourLIstResp = favourLIstResp;
        this.weMediaPublisherList = weMediaPublisherList;
    }

    public BaseModel<ArticleCommentResp> getCommentReply() {
        return commentReply;
    }

    public BaseModel<FavourListResp> getFavourLIstResp() {
        return favourLIstResp;
    }

    public BaseModel<SystemMsgResp> getSystemMsg() {
        return systemMsg;
    }

    public List<WeMediaPublisher> getWeMediaPublisherList() {
        return weMediaPublisherList;
    }

    public void setCommentReply(BaseModel<ArticleCommentResp> commentReply) {
        this.commentReply = commentReply;
    }

    public void setFavourLIstResp(BaseModel<FavourListResp> favourLIstResp) {
        this.favourLIstResp = favourLIstResp;
    }

    public void setSystemMsg(BaseModel<SystemMsgResp> systemMsg) {
        this.systemMsg = systemMsg;
    }

    public void setWeMediaPublisherList(List<WeMediaPublisher> weMediaPublisherList) {
        this.weMediaPublisherList = weMediaPublisherList;
    }
}
