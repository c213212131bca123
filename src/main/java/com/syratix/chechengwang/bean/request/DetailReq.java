package com.syratix.chechengwang.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Holds an article id, sent under the key aid, plus an integer model value.
 */
public class DetailReq {
    @SerializedName("aid")
    private String articleId;
    /**
     * model defaults to 0, so a request built without calling setModel still sends 0.
     */
    private int model = 0;

    public DetailReq(String articleId) {
        this.articleId = articleId;
    }

    public String getArticleId() {
        return articleId;
    }

    public int getModel() {
        return model;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setModel(int model) {
        this.model = model;
    }
}
