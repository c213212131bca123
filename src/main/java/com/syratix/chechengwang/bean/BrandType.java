/*
 * Describes one sub-brand: "brand_son_id" and "brand_son_name" fill id and name, "factory_price"
 * fills price, and a nested Pic object holds its pictures.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;

public class BrandType {
    @SerializedName("brand_son_id")
    private String id;
    @SerializedName("brand_son_name")
    private String name;
    /**
     * Factory price kept as the string received; no parsing or unit handling happens here.
     */
    @SerializedName("factory_price")
    private String price;
    private Pic pic;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Pic getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(Pic pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Nested picture set with a big and a small picture, each paired with a separate _source
     * value. The field names, underscores included, must match the JSON keys exactly, because no
     * SerializedName renames them.
     */
    public static class Pic {
        private String bigpic;
        private String smallpic;
        private String bigpic_source;
        private String smallpic_source;

        public String getBigpic() {
            return bigpic;
        }

        public String getBigpic_source() {
            return bigpic_source;
        }

        public String getSmallpic() {
            return smallpic;
        }

        public String getSmallpic_source() {
            return smallpic_source;
        }

        public void setBigpic(String bigpic) {
            this.bigpic = bigpic;
        }

        public void setBigpic_source(String bigpic_source) {
            this.bigpic_source = bigpic_source;
        }

        public void setSmallpic(String smallpic) {
            this.smallpic = smallpic;
        }

        public void setSmallpic_source(String smallpic_source) {
            this.smallpic_source = smallpic_source;
        }
    }

}
