/*
 * Describes one car series: its models split into on-sale, off-sale and coming-soon lists of
 * CarModelWrap, plus price, engine, picture, evaluation tags, availability flags and recommended
 * series. Gson fills each field from the key named in @SerializedName or, without one, from the
 * field name. carComeSoon, evaluateTags and the hasX ints have only getters, so Gson's reflection
 * is their only writer. A list whose key is missing stays null, so code that shows all three model
 * lists must null-check each one.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.CarModelWrap;
import com.syratix.chechengwang.bean.EvaluateTag;

import java.util.ArrayList;

public class CarSeriesDetailResp {

    /**
     * The three model lists are separate JSON arrays; a model sits in whichever one the JSON
     * places it, and nothing here merges or deduplicates them.
     */
    @SerializedName("soon_onsale")
    ArrayList<CarModelWrap> carComeSoon;

    @SerializedName("car_model_name")
    private String carModelName;

    //已下市
    @SerializedName("cars_offsale")
    ArrayList<CarModelWrap> carOffSale;

    @SerializedName("cars_onsale")
    ArrayList<CarModelWrap> carOnSale;

    @SerializedName("car_brand_type_id")
    private String carSeriesId;

    @SerializedName("car_brand_type_name")
    private String carSeriesName;

    /**
     * Unlike CarModelDetailResp, engine here is a String with no default, so it is null when
     * absent and holds the text form of any numeric value.
     */
    private String engine;

    @SerializedName("koubei_tags")
    private ArrayList<EvaluateTag> evaluateTags;

    private int hasArt;

    private int hasDealer;

    private int hasKoubei;

    private int hasParam;

    private int hasPic;

    /**
     * Also a String; a JSON number such as 36 arrives as "36", so parse it before comparing or
     * summing.
     */
    @SerializedName("pic_count")
    private String picCount;

    private Picture picture;

    /**
     * Reads the camelCase key "zhidaoPrice", not the lower-case "zhidaoprice" that the related-car
     * classes use; Gson matches keys case-sensitively.
     */
    @SerializedName("zhidaoPrice")
    private String recommendPrice;

    @SerializedName("see_others")
    private ArrayList<Brand> recommendSeries;

    @SerializedName("share_link")
    private String shareLink;

    public ArrayList<CarModelWrap> getCarComeSoon() {
        return carComeSoon;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public ArrayList<CarModelWrap> getCarOffSale() {
        return carOffSale;
    }

    public ArrayList<CarModelWrap> getCarOnSale() {
        return carOnSale;
    }

    public String getCarSeriesId() {
        return carSeriesId;
    }

    public String getCarSeriesName() {
        return carSeriesName;
    }

    public String getEngine() {
        return engine;
    }

    public ArrayList<EvaluateTag> getEvaluateTags() {
        return evaluateTags;
    }

    public int getHasArt() {
        return hasArt;
    }

    public int getHasDealer() {
        return hasDealer;
    }

    public int getHasKoubei() {
        return hasKoubei;
    }

    public int getHasParam() {
        return hasParam;
    }

    public int getHasPic() {
        return hasPic;
    }

    public String getPicCount() {
        return picCount;
    }

    public Picture getPicture() {
        return picture;
    }


    public String getRecommendPrice() {
        return recommendPrice;
    }

    public ArrayList<Brand> getRecommendSeries() {
        return recommendSeries;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public void setCarOffSale(ArrayList<CarModelWrap> carOffSale) {
        this.carOffSale = carOffSale;
    }

    public void setCarOnSale(ArrayList<CarModelWrap> carOnSale) {
        this.carOnSale = carOnSale;
    }

    public void setCarSeriesId(String carSeriesId) {
        this.carSeriesId = carSeriesId;
    }

    public void setCarSeriesName(String carSeriesName) {
        this.carSeriesName = carSeriesName;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setPicCount(String picCount) {
        this.picCount = picCount;
    }

    public void setPicture(Picture picture) {
        this.picture = picture;
    }

    public void setRecommendPrice(String recommendPrice) {
        this.recommendPrice = recommendPrice;
    }

    public void setRecommendSeries(ArrayList<Brand> recommendSeries) {
        this.recommendSeries = recommendSeries;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    /**
     * A second Picture type distinct from CarModelDetailResp.Picture; its keys bigpic,
     * bigpic_source and id match the field names, so no annotations are needed.
     */
    public static class Picture {
        private String bigpic;

        private String bigpic_source;

        private String id;

        public String getBigpic() {
            return bigpic;
        }

        public String getBigpic_source() {
            return bigpic_source;
        }

        public String getId() {
            return id;
        }

        public void setBigpic(String bigpic) {
            this.bigpic = bigpic;
        }

        public void setBigpic_source(String bigpic_source) {
            this.bigpic_source = bigpic_source;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
