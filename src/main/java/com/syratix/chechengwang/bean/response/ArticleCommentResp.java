/*
 * Holds one page of ArticleComment entries with a total count and a page total. list is declared
 * as ArrayList, so Gson builds that concrete type for the JSON array.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.bean.ArticleComment;

import java.util.ArrayList;

public class ArticleCommentResp {
    private ArrayList<ArticleComment> list;
    private int count;
    /**
     * The JSON key is the lowercase totalpage; the annotation keeps the camel-case Java name. It
     * defaults to 0 when the key is absent.
     */
    @SerializedName(value = "totalpage")
    private int totalPage;

    public int getCount() {
        return count;
    }

    public ArrayList<ArticleComment> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(ArrayList<ArticleComment> list) {
        this.list = list;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
