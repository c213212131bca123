/*
 * Carries the bottom block of an article detail page: a type code plus related car series and a
 * related item list.
 */
package com.syratix.chechengwang.bean;

import com.syratix.chechengwang.bean.response.ArticleDetailResp;

import java.util.ArrayList;

public class ArticleDetailBottomInfo {
    /**
     * Int codes for the type field. They start at 0, unlike the string codes "1" and "2" used for
     * comments.
     */
    public static final int TYPE_CHECHENG = 0;
    public static final int TYPE_WE_MEDIA = 1;

    /**
     * Package-private fields, so classes in this package can set them directly as well as through
     * the setters.
     */
    int type;

    ArrayList<ArticleDetailResp.RelativeCarSeries> relativeCarSeries;
    ArrayList<NormalItem> relativeList;

    public int getType() {
        return type;
    }

    public ArrayList<ArticleDetailResp.RelativeCarSeries> getRelativeCarSeries() {
        return relativeCarSeries;
    }

    public ArrayList<NormalItem> getRelativeList() {
        return relativeList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRelativeCarSeries(ArrayList<ArticleDetailResp.RelativeCarSeries> relativeCarSeries) {
        this.relativeCarSeries = relativeCarSeries;
    }

    public void setRelativeList(ArrayList<NormalItem> relativeList) {
        this.relativeList = relativeList;
    }

}
