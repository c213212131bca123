/*
 * Models a promotion detail response: the promotion article, the dealer, grouped trims, a list of
 * pictures and a proinfo string. The trims reuse AgencyModelResp.CarinfoBean, so their Parcel
 * support and field layout come from that class. DealerinfoBean here has the same fields and types
 * as AgencyModelResp.DealerinfoBean but is a separate class. Each part is a plain holder with
 * public getters and setters, and nothing in this class validates or derives values.
 */
package com.syratix.chechengwang.bean.response;

import java.util.List;

public class AgencyPromotionDetailResp {

    private ArticleBean article;
    private DealerinfoBean dealerinfo;
    /**
     * Despite the name, each element is a titled group of type AgencyModelResp.CarinfoBean holding
     * its own carlist of rows. The JSON therefore nests arrays two levels deep under this key.
     */
    private List<AgencyModelResp.CarinfoBean> carlist;
    /**
     * A list of single-field wrappers. Reaching an image address takes getPicurl on each element,
     * and a null list means the key was absent.
     */
    private List<PicinfoBean> picinfo;
    /**
     * A top-level proinfo, separate from the proinfo inside each CarlistBean row; the two are read
     * on their own.
     */
    private String proinfo;

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public DealerinfoBean getDealerinfo() {
        return dealerinfo;
    }

    public void setDealerinfo(DealerinfoBean dealerinfo) {
        this.dealerinfo = dealerinfo;
    }

    /**
     * Returns the stored list directly, so a caller that modifies it changes this response.
     */
    public List<AgencyModelResp.CarinfoBean> getCarlist() {
        return carlist;
    }

    public void setCarlist(List<AgencyModelResp.CarinfoBean> carlist) {
        this.carlist = carlist;
    }

    public List<PicinfoBean> getPicinfo() {
        return picinfo;
    }

    public void setPicinfo(List<PicinfoBean> picinfo) {
        this.picinfo = picinfo;
    }

    public String getProinfo() {
        return proinfo;
    }

    public void setProinfo(String proinfo) {
        this.proinfo = proinfo;
    }

    /**
     * Has the same fields as AgencyPromotionItem plus des. days is the only int and defaults to 0
     * when its key is absent. start, end and inputdate stay raw strings, with no date parsing
     * here.
     */
    public static class ArticleBean {

        private int days;
        private String title;
        private String inputdate;
        private String thumb;
        private String start;
        private String des;
        private String end;
        private String newsid;

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInputdate() {
            return inputdate;
        }

        public void setInputdate(String inputdate) {
            this.inputdate = inputdate;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getNewsid() {
            return newsid;
        }

        public void setNewsid(String newsid) {
            this.newsid = newsid;
        }
    }

    /**
     * Field for field the same as AgencyModelResp.DealerinfoBean, including the String
     * scopestatus. It is still a distinct type, so values cannot be passed between the two without
     * copying.
     */
    public static class DealerinfoBean {

        private String cityid;
        private String pic_url;
        private String id;
        private String name;
        private String shortname;
        private String is24hour;
        private String servicePhone;
        private String lon;
        private String address;
        private String scopename;
        private String orderrange;
        private String lat;
        private String scopestatus;

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShortname() {
            return shortname;
        }

        public void setShortname(String shortname) {
            this.shortname = shortname;
        }

        public String getIs24hour() {
            return is24hour;
        }

        public void setIs24hour(String is24hour) {
            this.is24hour = is24hour;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getScopename() {
            return scopename;
        }

        public void setScopename(String scopename) {
            this.scopename = scopename;
        }

        public String getOrderrange() {
            return orderrange;
        }

        public void setOrderrange(String orderrange) {
            this.orderrange = orderrange;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getScopestatus() {
            return scopestatus;
        }

        public void setScopestatus(String scopestatus) {
            this.scopestatus = scopestatus;
        }
    }

    /**
     * Wraps one picture address; a missing picurl key leaves it null.
     */
    public static class PicinfoBean {

        private String picurl;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}
