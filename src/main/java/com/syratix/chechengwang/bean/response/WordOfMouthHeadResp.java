/*
 * Holds a header reply: a type id and name, counts, an average, a rank and a koubei list of
 * KoubeiBean entries. The id and name fields accept either of two JSON keys through
 * @SerializedName alternates, so one class serves replies keyed by car_brand_type_* or by
 * brand_son_type_*. KoubeiBean nests its own CarImage and ContentBean types, and WordOfMouthResp
 * reuses it, so changes to it affect both replies.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WordOfMouthHeadResp {

    /**
     * Gson reads either car_brand_type_id or brand_son_type_id into this field. If a reply has
     * both, the one later in the JSON wins, and serializing writes only car_brand_type_id.
     */
    @SerializedName(value = "car_brand_type_id", alternate = "brand_son_type_id")
    private String car_brand_type_id;
    /**
     * The same alternate rule as the id above applies here, for the name.
     */
    @SerializedName(value = "car_brand_type_name", alternate = "brand_son_type_name")
    private String car_brand_type_name;
    /**
     * car_count, kb_average and user_count stay strings, so a JSON number is kept as its text and
     * callers parse it themselves.
     */
    private String car_count;
    private String kb_average;
    private List<KoubeiBean> koubei;
    /**
     * rank is the only int at this level; an absent or null rank reads as 0.
     */
    private int rank;
    private String user_count;

    public String getCar_brand_type_id() {
        return car_brand_type_id;
    }

    public String getCar_brand_type_name() {
        return car_brand_type_name;
    }

    public String getCar_count() {
        return car_count;
    }

    public String getKb_average() {
        return kb_average;
    }

    public List<KoubeiBean> getKoubei() {
        return koubei;
    }

    public int getRank() {
        return rank;
    }

    public String getUser_count() {
        return user_count;
    }

    public void setCar_brand_type_id(String car_brand_type_id) {
        this.car_brand_type_id = car_brand_type_id;
    }

    public void setCar_brand_type_name(String car_brand_type_name) {
        this.car_brand_type_name = car_brand_type_name;
    }

    public void setCar_count(String car_count) {
        this.car_count = car_count;
    }

    public void setKb_average(String kb_average) {
        this.kb_average = kb_average;
    }

    public void setKoubei(List<KoubeiBean> koubei) {
        this.koubei = koubei;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }

    /**
     * One entry of the koubei list. Most fields are strings, oilType is an int, and content and
     * pics are lists of the nested types below.
     */
    public static class KoubeiBean {

        /**
         * This constant names the oilType value 3. Nothing in this class compares against it, so
         * callers compare getOilType() against it themselves.
         */
        public final static int OIL_TYPE_ELECTRONIC = 3;

        private String address;
        private String car_brand_son_type_id;
        private String car_brand_son_type_name;

        private String click_count;
        private List<ContentBean> content;
        private String datetime;
        private String mileage;
        private String oil;
        /**
         * This is a primitive int, so it reads as 0 when the key is absent, which never equals
         * OIL_TYPE_ELECTRONIC.
         */
        private int oilType;
        private String price;
        private String reputation_id;
        private String support_count;
        private String title;
        private String userpic;
        private String username;
        /**
         * Read from the key pics into the nested KoubeiBean.CarImage, not the bean-package
         * CarImage used by WOMDetailResp.
         */
        private List<CarImage> pics;

        public String getAddress() {
            return address;
        }

        public String getCar_brand_son_type_id() {
            return car_brand_son_type_id;
        }

        public String getCar_brand_son_type_name() {
            return car_brand_son_type_name;
        }

        public String getClick_count() {
            return click_count;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getMileage() {
            return mileage;
        }

        public String getOil() {
            return oil;
        }

        public int getOilType() {
            return oilType;
        }

        public List<CarImage> getPics() {
            return pics;
        }

        public String getPrice() {
            return price;
        }

        public String getReputation_id() {
            return reputation_id;
        }

        public String getSupport_count() {
            return support_count;
        }

        public String getTitle() {
            return title;
        }

        public String getUsername() {
            return username;
        }

        public String getUserpic() {
            return userpic;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCar_brand_son_type_id(String car_brand_son_type_id) {
            this.car_brand_son_type_id = car_brand_son_type_id;
        }

        public void setCar_brand_son_type_name(String car_brand_son_type_name) {
            this.car_brand_son_type_name = car_brand_son_type_name;
        }

        public void setClick_count(String click_count) {
            this.click_count = click_count;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public void setOil(String oil) {
            this.oil = oil;
        }

        public void setOilType(int oilType) {
            this.oilType = oilType;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setReputation_id(String reputation_id) {
            this.reputation_id = reputation_id;
        }

        public void setSupport_count(String support_count) {
            this.support_count = support_count;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUserpic(String userpic) {
            this.userpic = userpic;
        }


        /**
         * This class has getters only. Gson sets its four fields by reflection, so parsing needs
         * no setters.
         */
        public static class CarImage {
            private String bigPic;
            private String id;
            private String pic_url;
            private String smallPic;

            public String getBigPic() {
                return bigPic;
            }

            public String getId() {
                return id;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getSmallPic() {
                return smallPic;
            }

        }

        /**
         * Holds a cate_menu and cate_content pair. Gson fills both fields by reflection regardless
         * of which setters exist.
         */
        public static class ContentBean {
            private String cate_content;
            private String cate_menu;

            public String getCate_content() {
                return cate_content;
            }

            public String getCate_menu() {
                return cate_menu;
            }

            public void setCate_content(String cate_content) {
                this.cate_content = cate_content;
            }
        }
    }
}
