/*
 * Holds a reply made of four lists, read from the JSON keys art, car, series and reputation, each
 * built from one of the nested item classes below. Gson fills the fields by reflection, so a
 * field's JSON key is its @SerializedName value or, without one and under Gson's default naming,
 * the field name itself. Every item class carries colId and colTime beside its own id, so code
 * handling any of the four kinds can read those two the same way. A list whose key is absent stays
 * null rather than empty, so each getter's result needs a null check before iterating.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The keys art and car are renamed to article and model by annotation. The getters return the
 * stored list itself, not a copy, so a caller that edits a returned list changes this object too.
 */
public class FavourListResp {

    //文章
    @SerializedName("art")
    private List<ArtBean> article;

    //车型
    @SerializedName("car")
    private List<FavourCarModel> model;

    /**
     * This field has no annotation, so the JSON key must stay series; renaming the field alone
     * would leave it null after parsing.
     */
    private List<SeriesBean> series;

    /**
     * Filled from the key reputation into ReputationBean items, whose click is text rather than a
     * number.
     */
    @SerializedName("reputation")
    private List<ReputationBean> wordOfMouth;

    public List<ArtBean> getArticle() {
        return article;
    }

    public List<FavourCarModel> getModel() {
        return model;
    }

    public List<SeriesBean> getSeries() {
        return series;
    }

    public List<ReputationBean> getWordOfMouth() {
        return wordOfMouth;
    }

    public void setArticle(List<ArtBean> article) {
        this.article = article;
    }

    public void setModel(List<FavourCarModel> model) {
        this.model = model;
    }

    public void setSeries(List<SeriesBean> series) {
        this.series = series;
    }

    public void setWordOfMouth(List<ReputationBean> wordOfMouth) {
        this.wordOfMouth = wordOfMouth;
    }

    /**
     * One entry of the art list. artType and click are ints, so Gson accepts a JSON number or a
     * numeric string for them and fails on other text. It leaves 0 when the key is missing or
     * null, which cannot be told apart from a real 0.
     */
    public static class ArtBean{
        private String id;
        private String title;
        private String authorName;
        private int artType;
        private String imgurl;
        private int click;
        private String colId;
        private String colTime;

        public int getArtType() {
            return artType;
        }

        public String getAuthorName() {
            return authorName;
        }

        public int getClick() {
            return click;
        }

        public String getColId() {
            return colId;
        }

        public String getColTime() {
            return colTime;
        }

        public String getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getTitle() {
            return title;
        }

        public void setArtType(int artType) {
            this.artType = artType;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setClick(int click) {
            this.click = click;
        }

        public void setColId(String colId) {
            this.colId = colId;
        }

        public void setColTime(String colTime) {
            this.colTime = colTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One entry of the car list. Every field is a String, including zhidaoPrice, so comparing or
     * sorting prices needs the caller to parse them first, and a JSON number in any field is kept
     * as its text.
     */
    public static class FavourCarModel{
        private String colId;
        private String colTime;
        private String id;
        private String imgurl;
        private String name;
        /**
         * typeId and typeName set this class apart from SeriesBean, whose other six fields match
         * these.
         */
        private String typeId;
        private String typeName;
        private String zhidaoPrice;

        public String getColId() {
            return colId;
        }

        public String getColTime() {
            return colTime;
        }

        public String getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getName() {
            return name;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getZhidaoPrice() {
            return zhidaoPrice;
        }

        public void setColId(String colId) {
            this.colId = colId;
        }

        public void setColTime(String colTime) {
            this.colTime = colTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setZhidaoPrice(String zhidaoPrice) {
            this.zhidaoPrice = zhidaoPrice;
        }
    }

    /**
     * One entry of the series list. It is a separate class from FavourCarModel, so a field added
     * to one is not picked up by the other.
     */
    public static class SeriesBean{

        private String colId;
        private String colTime;
        private String id;
        private String imgurl;
        private String name;
        private String zhidaoPrice;

        public String getColId() {
            return colId;
        }

        public String getColTime() {
            return colTime;
        }

        public String getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getName() {
            return name;
        }

        public String getZhidaoPrice() {
            return zhidaoPrice;
        }

        public void setColId(String colId) {
            this.colId = colId;
        }

        public void setColTime(String colTime) {
            this.colTime = colTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setZhidaoPrice(String zhidaoPrice) {
            this.zhidaoPrice = zhidaoPrice;
        }
    }

    /**
     * One entry of the reputation list. click is a String here while ArtBean's click is an int, so
     * the same JSON value lands as text in one and as a number in the other, and code comparing
     * the two must convert.
     */
    public static class ReputationBean {

        /**
         * addtime is a separate key from colTime, and both are kept as received strings with no
         * parsing into a date.
         */
        private String addtime;
        private String click;
        private String colId;
        private String colTime;
        private String id;
        private String title;

        public String getAddtime() {
            return addtime;
        }

        public String getClick() {
            return click;
        }

        public String getColId() {
            return colId;
        }

        public String getColTime() {
            return colTime;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public void setColId(String colId) {
            this.colId = colId;
        }

        public void setColTime(String colTime) {
            this.colTime = colTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
