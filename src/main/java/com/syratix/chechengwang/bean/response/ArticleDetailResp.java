/*
 * Holds one article's detail as Gson parses it from a JSON object: a body made of DetailContent
 * blocks, plus metadata, related articles, matched keywords and related car series. Gson fills the
 * fields by reflection through the implicit no-argument constructor, so a key missing from the
 * JSON leaves its field null, or false for isFavour, and any object getter can return null. Fields
 * with @SerializedName read the key given in the annotation; the rest read a key equal to the
 * field name under Gson's default naming. DetailResp extends this class, so one parse into it
 * fills these fields too.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.bean.DetailContent;
import com.syratix.chechengwang.bean.NormalItem;

import java.util.ArrayList;

public class ArticleDetailResp {

    private ArrayList<NormalItem> articleList;

    /**
     * Renaming the Java field is harmless; changing the annotation string changes which JSON key
     * is read.
     */
    @SerializedName("arcurl")
    private String articleUrl;

    @SerializedName("typename")
    private String category;

    @SerializedName("catid")
    private String categoryId;

    private ArrayList<DetailContent> content;

    private String id;

    private String inputtime;

    /**
     * Read from the JSON key "isFavour" itself; the accessors drop the "is" prefix, so isFavour()
     * and setFavour() are its getter and setter.
     */
    private boolean isFavour;

    private ArrayList<MatchKey> match;

    private ArrayList<RelativeCarSeries> relatetypes;

    private String thumb;

    private String title;

    /**
     * Kept as a String: Gson's String adapter also accepts a bare JSON number, so "click": 1024
     * arrives as "1024"; parse it before doing any arithmetic.
     */
    @SerializedName("click")
    private String viewTimes;

    public ArrayList<NormalItem> getArticleList() {
        return articleList;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public ArrayList<DetailContent> getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getInputtime() {
        return inputtime;
    }

    public ArrayList<MatchKey> getMatch() {
        return match;
    }

    public ArrayList<RelativeCarSeries> getRelatetypes() {
        return relatetypes;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getViewTimes() {
        return viewTimes;
    }

    public boolean isFavour() {
        return isFavour;
    }

    public void setArticleList(ArrayList<NormalItem> articleList) {
        this.articleList = articleList;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setContent(ArrayList<DetailContent> content) {
        this.content = content;
    }

    public void setFavour(boolean favour) {
        isFavour = favour;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public void setMatch(ArrayList<MatchKey> match) {
        this.match = match;
    }

    public void setRelatetypes(ArrayList<RelativeCarSeries> relatetypes) {
        this.relatetypes = relatetypes;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewTimes(String viewTimes) {
        this.viewTimes = viewTimes;
    }

    /**
     * One entry of the "match" array; every field is read under its own name, and count and type
     * default to 0 and find to false when absent.
     */
    public static class MatchKey {
        private int count;
        private boolean find;
        private String hot;
        private String id;
        private String str;
        private int type;

        public int getCount() {
            return count;
        }

        public String getHot() {
            return hot;
        }

        public String getId() {
            return id;
        }

        public String getStr() {
            return str;
        }

        public int getType() {
            return type;
        }

        public boolean isFind() {
            return find;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFind(boolean find) {
            this.find = find;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStr(String str) {
            this.str = str;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * One entry of "relatetypes"; typeid, name, zhidaoprice and picurl are the same keys
     * AskPriceResp.RelateCar reads, but this class adds score and is not Parcelable, so it cannot
     * be placed in an Intent or Bundle as a Parcelable.
     */
    public static class RelativeCarSeries {
        private String name;
        private String picurl;
        private String score;
        private String typeid;
        private String zhidaoprice;

        public String getName() {
            return name;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getScore() {
            return score;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getZhidaoprice() {
            return zhidaoprice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public void setZhidaoprice(String zhidaoprice) {
            this.zhidaoprice = zhidaoprice;
        }
    }
}
