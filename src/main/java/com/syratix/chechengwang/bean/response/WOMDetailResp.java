/*
 * Holds a detail reply made of one info object, a link from the key arcurl, a list of content
 * sections, an int oilType and a list of pictures. Gson fills the fields by reflection. InfoBean
 * and ContentBean carry no annotations, so under Gson's default naming each field name is the JSON
 * key itself. The pic list uses the bean-package CarImage from the import, not the nested CarImage
 * inside WordOfMouthHeadResp.KoubeiBean, so the two picture shapes are mapped separately.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.bean.CarImage;

import java.util.List;

public class WOMDetailResp {

    /**
     * This is a single object, not a list, and it is null when the key info is missing.
     */
    private InfoBean info;
    /**
     * The key arcurl is renamed to articleUrl; this is the only annotated field in the file.
     */
    @SerializedName("arcurl")
    private String articleUrl;

    /**
     * Sections arrive in JSON order; Gson builds an ArrayList for a List field.
     */
    private List<ContentBean> contents;

    /**
     * This is a primitive int, so a missing or null value reads as 0.
     */
    private int oilType;

    /**
     * The list stays null, not empty, when pic is absent, so check for null before iterating.
     */
    private List<CarImage> pic;

    public String getArticleUrl() {
        return articleUrl;
    }

    public List<ContentBean> getContents() {
        return contents;
    }

    public InfoBean getInfo() {
        return info;
    }

    public int getOilType() {
        return oilType;
    }

    public List<CarImage> getPic() {
        return pic;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setContents(List<ContentBean> contents) {
        this.contents = contents;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setOilType(int oilType) {
        this.oilType = oilType;
    }

    public void setPic(List<CarImage> pic) {
        this.pic = pic;
    }

    public static class InfoBean {
        private String car_brand_type_id;
        private String car_brand_son_type_id;
        private String CAR_BRAND_TYPE_NAME;
        private String car_brand_son_type_name;
        private String address;
        private String apperance;
        private String power;
        private String comfortabelness;
        private String buytime;
        private String costefficient;
        private String consumptionscore;
        private String click_count;
        private String internals;
        private String maneuverability;
        private String mileage;
        private String oil;
        private String original_user_name;
        private String original_user_pic;
        private String space;
        private String price;
        private String logo;
        private String publish_time;
        private String support_count;

        public String getAddress() {
            return address;
        }

        public String getApperance() {
            return apperance;
        }

        public String getBuytime() {
            return buytime;
        }

        /**
         * The getter keeps the upper-case name because it mirrors the field, which in turn mirrors
         * the JSON key.
         */
        public String getCAR_BRAND_TYPE_NAME() {
            return CAR_BRAND_TYPE_NAME;
        }

        public String getCar_brand_son_type_id() {
            return car_brand_son_type_id;
        }

        public String getCar_brand_son_type_name() {
            return car_brand_son_type_name;
        }

        public String getCar_brand_type_id() {
            return car_brand_type_id;
        }

        public String getClick_count() {
            return click_count;
        }

        public String getComfortabelness() {
            return comfortabelness;
        }

        public String getConsumptionscore() {
            return consumptionscore;
        }

        public String getCostefficient() {
            return costefficient;
        }

        public String getInternals() {
            return internals;
        }

        public String getLogo() {
            return logo;
        }

        public String getManeuverability() {
            return maneuverability;
        }

        public String getMileage() {
            return mileage;
        }

        public String getOil() {
            return oil;
        }

        public String getOriginal_user_name() {
            return original_user_name;
        }

        public String getOriginal_user_pic() {
            return original_user_pic;
        }

        public String getPower() {
            return power;
        }

        public String getPrice() {
            return price;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public String getSpace() {
            return space;
        }

        public String getSupport_count() {
            return support_count;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setApperance(String apperance) {
            this.apperance = apperance;
        }

        public void setBuytime(String buytime) {
            this.buytime = buytime;
        }

        public void setCAR_BRAND_TYPE_NAME(String CAR_BRAND_TYPE_NAME) {
            this.CAR_BRAND_TYPE_NAME = CAR_BRAND_TYPE_NAME;
        }

        public void setCar_brand_son_type_id(String car_brand_son_type_id) {
            this.car_brand_son_type_id = car_brand_son_type_id;
        }

        public void setCar_brand_son_type_name(String car_brand_son_type_name) {
            this.car_brand_son_type_name = car_brand_son_type_name;
        }

        public void setCar_brand_type_id(String car_brand_type_id) {
            this.car_brand_type_id = car_brand_type_id;
        }

        public void setComfortabelness(String comfortabelness) {
            this.comfortabelness = comfortabelness;
        }

        public void setConsumptionscore(String consumptionscore) {
            this.consumptionscore = consumptionscore;
        }

        public void setCostefficient(String costefficient) {
            this.costefficient = costefficient;
        }

        public void setInternals(String internals) {
            this.internals = internals;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setManeuverability(String maneuverability) {
            this.maneuverability = maneuverability;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public void setOil(String oil) {
            this.oil = oil;
        }

        public void setOriginal_user_name(String original_user_name) {
            this.original_user_name = original_user_name;
        }

        public void setOriginal_user_pic(String original_user_pic) {
            this.original_user_pic = original_user_pic;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public void setSpace(String space) {
            this.space = space;
        }

        public void setSupport_count(String support_count) {
            this.support_count = support_count;
        }
    }

    /**
     * Pairs a category_name with its content and an id. All three are strings read under their own
     * keys.
     */
    public static class ContentBean {
        private String category_name;
        private String content;
        private String id;

        public String getCategory_name() {
            return category_name;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
