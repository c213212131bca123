/*
 * Describes one car model with its city, dealers, factory price, main picture, series and
 * recommended series, mapping snake_case JSON keys through @SerializedName. Gson builds it through
 * the implicit no-argument constructor, so the field initializers run first and only keys present
 * in the JSON overwrite them. The hasX ints have getters only, so after parsing nothing but
 * reflection changes them.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.bean.AgencyWrap;
import com.syratix.chechengwang.bean.Brand;

import java.util.ArrayList;

public class CarModelDetailResp {

    @SerializedName("city_id")
    private String cityId;

    @SerializedName("city_name")
    private String cityName;

    private AgencyWrap dealers;

    /**
     * Default used when the JSON has no "engine" key: Gson assigns only the keys it reads, and it
     * also skips a JSON null for a primitive field, so 2.0f survives in both cases.
     */
    private float engine = 2.0f;

    @SerializedName("factory_price")
    private String factoryPrice;

    /**
     * These ints take JSON numbers directly; Gson's boolean adapter does not read numbers, so
     * switching them to boolean would make parsing fail on numeric values.
     */
    private int hasArt;

    private int hasKoubei;

    private int hasParam;

    private int hasPic;

    /**
     * The keys car_id and car_name feed id and name, while the series pair comes from
     * car_brand_type_id and car_brand_type_name, the same keys CarSeriesDetailResp reads.
     */
    @SerializedName("car_id")
    private String id;

    @SerializedName("car_name")
    private String name;

    private Picture picture;

    @SerializedName("see_others")
    private ArrayList<Brand> recommendSeries;

    /**
     * Like engine, this stays 1 unless the JSON supplies "seatNum".
     */
    private int seatNum = 1;

    @SerializedName("car_brand_type_name")
    private String series;

    @SerializedName("car_brand_type_id")
    private String seriesId;

    @SerializedName("share_link")
    private String shareLink;


    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public AgencyWrap getDealers() {
        return dealers;
    }

    public float getEngine() {
        return engine;
    }

    public String getFactoryPrice() {
        return factoryPrice;
    }


    public int getHasArt() {
        return hasArt;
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

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Picture getPicture() {
        return picture;
    }

    public ArrayList<Brand> getRecommendSeries() {
        return recommendSeries;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public String getSeries() {
        return series;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDealers(AgencyWrap dealers) {
        this.dealers = dealers;
    }

    public void setEngine(float engine) {
        this.engine = engine;
    }

    public void setFactoryPrice(String factoryPrice) {
        this.factoryPrice = factoryPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(Picture picture) {
        this.picture = picture;
    }

    public void setRecommendSeries(ArrayList<Brand> recommendSeries) {
        this.recommendSeries = recommendSeries;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    /**
     * Separate from CarSeriesDetailResp.Picture; this one reads its image address from "pic_url".
     */
    public static class Picture{
        private String id;
        @SerializedName("pic_url")
        private String picUrl;

        public String getId() {
            return id;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
