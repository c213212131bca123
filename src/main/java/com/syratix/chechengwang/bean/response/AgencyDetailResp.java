/*
 * Models a dealer detail response: one AgencyInfo, a list of RecommendCar entries, a list of
 * Artical teasers and a share link. When read with Gson, share_link and article map through
 * @SerializedName and the other fields map by their own names. The nested types are independent
 * value holders with no references to each other, linked only by being held here. Prices, ids and
 * coordinates all arrive as strings, so any arithmetic or map placement needs parsing first.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgencyDetailResp {
    private AgencyInfo dealerinfo;
    private List<RecommendCar> carlist;
    @SerializedName(value = "share_link")
    private String shareLink;
    /**
     * The JSON key is the singular "article" while the Java field is articals. There is no setter,
     * so from Java code this list can only be read.
     */
    @SerializedName(value = "article")
    private List<Artical> articals;

    /**
     * Returns the stored list itself, so a caller that edits it changes this response. The result
     * is null when the JSON had no article key.
     */
    public List<Artical> getArticals() {
        return articals;
    }

    public List<RecommendCar> getCarlist() {
        return carlist;
    }

    public AgencyInfo getDealerinfo() {
        return dealerinfo;
    }

    public String getShareLink() {
        return shareLink;
    }

    /**
     * Stores the caller's list by reference; later changes the caller makes to that list show
     * through getCarlist.
     */
    public void setCarlist(List<RecommendCar> carlist) {
        this.carlist = carlist;
    }

    public void setDealerinfo(AgencyInfo dealerinfo) {
        this.dealerinfo = dealerinfo;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    /**
     * Holds the dealer profile. scopestatus and hascontent are ints and default to 0 when their
     * keys are absent. Every other field, including lat and lon, is a String and must be parsed
     * before use as a number.
     */
    public static class AgencyInfo {
        private String address;
        private String cityid;
        private String id;
        private String is24hour;
        private String lat;
        private String lon;
        private String name;
        private String orderrange;
        private String pic_url;
        private String scopename;
        private String servicePhone;
        private String shortname;
        private int scopestatus;
        private int hascontent;

        public String getAddress() {
            return address;
        }

        public String getCityid() {
            return cityid;
        }

        public int getHascontent() {
            return hascontent;
        }

        public String getId() {
            return id;
        }

        public String getIs24hour() {
            return is24hour;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getName() {
            return name;
        }

        public String getOrderrange() {
            return orderrange;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getScopename() {
            return scopename;
        }

        public int getScopestatus() {
            return scopestatus;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public String getShortname() {
            return shortname;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs24hour(String is24hour) {
            this.is24hour = is24hour;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderrange(String orderrange) {
            this.orderrange = orderrange;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setScopename(String scopename) {
            this.scopename = scopename;
        }

        public void setScopestatus(int scopestatus) {
            this.scopestatus = scopestatus;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public void setShortname(String shortname) {
            this.shortname = shortname;
        }
    }

    /**
     * The element type of articals. All four fields are Strings with no defaults, so a missing key
     * leaves null rather than an empty string, and display code must check for it.
     */
    public static class Artical {

        //标题
        private String title ;
        //id
        private String newsid ;
        //左侧图片
        private String langthumb ;
        //顶部图片
        private String thumb;

        public String getLangthumb() {
            return langthumb;
        }

        public String getNewsid() {
            return newsid;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setLangthumb(String langthumb) {
            this.langthumb = langthumb;
        }

        public void setNewsid(String newsid) {
            this.newsid = newsid;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A car listed by this dealer. Every price is a String, so comparing or summing prices needs a
     * parse, and a blank or non-numeric value makes that parse fail. facprice, typeid and typename
     * have getters but no setters, so Java code can read them but not change them.
     */
    public static class RecommendCar {
        //车的id
        private String carid;
        //车名
        private String carname;
        //参考价格
        private String facprice;
        //图片
        private String picurl;
        private String realprice;
        //现金优惠
        private String reduceprice;
        //展示价格
        private String showprice;
        //车型id
        private String typeid;
        //车型名称
        private String typename;
        //品牌Id
        private String brandid;
        //品牌名
        private String brandname;

        public String getBrandid() {
            return brandid;
        }

        public String getBrandname() {
            return brandname;
        }

        public String getCarid() {
            return carid;
        }

        public String getCarname() {
            return carname;
        }

        public String getFacprice() {
            return facprice;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getRealprice() {
            return realprice;
        }

        public String getReduceprice() {
            return reduceprice;
        }

        public String getShowprice() {
            return showprice;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setBrandid(String brandid) {
            this.brandid = brandid;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public void setCarid(String carid) {
            this.carid = carid;
        }

        public void setCarname(String carname) {
            this.carname = carname;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setRealprice(String realprice) {
            this.realprice = realprice;
        }

        public void setReduceprice(String reduceprice) {
            this.reduceprice = reduceprice;
        }

        public void setShowprice(String showprice) {
            this.showprice = showprice;
        }
    }

}
