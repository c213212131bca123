/*
 * Holds a search reply: the keywords string, a nested article object holding the items, and two
 * lists of Brand read from different keys.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.NormalItem;

import java.util.List;

public class SearchResp {

    private String keywords;

    @SerializedName("article")
    private ArticleResp articleResp;

    /**
     * The key series is read as Brand objects, so series and brand entries share one type and one
     * parsing shape.
     */
    @SerializedName("series")
    private List<Brand> brands;

    @SerializedName("brand")
    List<Brand> relatedBrands;

    public ArticleResp getArticleResp() {
        return articleResp;
    }

    public List<Brand> getBrands() {
        return brands;
    }

    public String getKeywords() {
        return keywords;
    }

    public List<Brand> getRelatedBrands() {
        return relatedBrands;
    }

    /**
     * Matches the nested article object; its items sit under the key list inside that object, not
     * at the top level.
     */
    public static class ArticleResp {
        @SerializedName("list")
        List<NormalItem> articles;

        public List<NormalItem> getArticles() {
            return articles;
        }
    }
}
