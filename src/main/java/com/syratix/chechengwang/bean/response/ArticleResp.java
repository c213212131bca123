/*
 * Wraps the JSON "list" array of NormalItem articles; without that key getArticles() returns null.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.bean.NormalItem;

import java.util.List;

public class ArticleResp {

    @SerializedName("list")
    List<NormalItem> articles;

    public ArticleResp() {
    }

    public List<NormalItem> getArticles() {
        return articles;
    }

}
