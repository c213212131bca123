/*
 * Holds a brand's header data and the car series listed under it, read from a JSON object with
 * "brand" and "list" keys. Both nested classes store every value as a String under its own field
 * name, so a JSON number there arrives as text; for example 15.98 becomes "15.98".
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarSeriesByFactoryResp {
    private Brand brand;
    /**
     * Only the annotation links this field to "list"; without it Gson would look for "carSeries"
     * and leave the field null.
     */
    @SerializedName("list")
    private List<CarSeries> carSeries;

    public Brand getBrand() {
        return brand;
    }

    public List<CarSeries> getCarSeries() {
        return carSeries;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setCarSeries(List<CarSeries> carSeries) {
        this.carSeries = carSeries;
    }

    /**
     * This nested Brand is unrelated to com.syratix.chechengwang.bean.Brand. Inside this file the
     * simple name Brand means this class, so the other one would need its qualified name.
     */
    public static class Brand {
        private String brandid;
        private String brandname;
        private String picurl;

        public String getBrandid() {
            return brandid;
        }

        public String getBrandname() {
            return brandname;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setBrandid(String brandid) {
            this.brandid = brandid;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }

    /**
     * One series row with picture, price, id and name, each null when its key is absent; price
     * stays text, so any sorting or arithmetic needs an explicit parse.
     */
    public static class CarSeries {
        private String picurl;
        private String price;
        private String typeid;
        private String typename;

        public String getPicurl() {
            return picurl;
        }

        public String getPrice() {
            return price;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }
}
