/*
 * Models one car model's detail response: brand, series and model ids, a set of price strings, the
 * colours, a grouped list of trims and the selling dealer. CarinfoBean groups CarlistBean rows
 * under a title. CarlistBean is the only Parcelable type, so a single row can be written to and
 * rebuilt from an Android Parcel. DealerinfoBean has the same field names as
 * AgencyDetailResp.AgencyInfo but keeps scopestatus as a String. All prices stay strings and are
 * never parsed in this class.
 */
package com.syratix.chechengwang.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AgencyModelResp {

    private String brandId;//品牌id
    private String brandName;//品牌名称
    private String carId;//车型id
    private String picurl;//车型图片
    private String carname;//车款
    private String realPrice;//车型报价范围最底价（最优下限=展示价）
    private String typeId;//车系id
    private String showPrice;//车型报价范围最高价（最优上限=参考价)
    private String reducePrice;//车型报价范围潜在优惠（最高优惠）
    private String facPrice;//车型报价厂商指导价

    /**
     * Null, not empty, when the JSON omits carcolor, so code that iterates it must check first;
     * the same holds for carinfo.
     */
    private List<CarColor> carcolor;
    private List<CarinfoBean> carinfo;
    private DealerinfoBean dealerinfo;
    //插入的大图字段
    private String proinfo;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCarId() {
        return carId;
    }

    public List<CarColor> getCarcolor() {
        return carcolor;
    }

    public List<CarinfoBean> getCarinfo() {
        return carinfo;
    }

    public String getCarname() {
        return carname;
    }

    public DealerinfoBean getDealerinfo() {
        return dealerinfo;
    }

    public String getFacPrice() {
        return facPrice;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getProinfo() {
        return proinfo;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getReducePrice() {
        return reducePrice;
    }

    /**
     * Reads reduceRate, which is declared below the setters rather than with the other price
     * fields.
     */
    public String getReduceRate() {
        return reduceRate;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarcolor(List<CarColor> carcolor) {
        this.carcolor = carcolor;
    }

    public void setCarinfo(List<CarinfoBean> carinfo) {
        this.carinfo = carinfo;
    }

    public void setCarname(String carname) {
        this.carname = carname;
    }

    public void setDealerinfo(DealerinfoBean dealerinfo) {
        this.dealerinfo = dealerinfo;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setProinfo(String proinfo) {
        this.proinfo = proinfo;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public void setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
    }

    public void setReduceRate(String reduceRate) {
        this.reduceRate = reduceRate;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Declared apart from the other fields but deserialized the same way; where a field sits in
     * the class has no effect on JSON mapping.
     */
    private String reduceRate;

    /**
     * One colour option pairing an id string with a display label. Both values come straight from
     * the JSON and are not checked here.
     */
    public static class CarColor {
        /**
         * colorid : 04AAAF
         * value : 灰色
         */
        private String colorid;
        private String value;

        public String getColorid() {
            return colorid;
        }

        public String getValue() {
            return value;
        }

        public void setColorid(String colorid) {
            this.colorid = colorid;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Groups CarlistBean rows under one title string. AgencyPromotionDetailResp reuses this type
     * for its own carlist, so a change here affects both responses.
     */
    public static class CarinfoBean {
        /**
         * carlist : [{"carid":"198","carname":"2017款 Sportback 35 TFSI 百万纪念舒享型","realprice":"22.8","showprice":"22.8","reduceprice":"0","proinfo":"","belongTitle":""}]
         * title : A4(部分停产)
         */
        private List<CarlistBean> carlist;
        private String title;

        public List<CarlistBean> getCarlist() {
            return carlist;
        }

        public String getTitle() {
            return title;
        }

        public void setCarlist(List<CarlistBean> carlist) {
            this.carlist = carlist;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Parcelable, so a row can be flattened into an Android Parcel and rebuilt from it. Its
         * only declared constructor takes a Parcel, so Java code cannot create one with a plain
         * new CarlistBean().
         */
        public static class CarlistBean implements Parcelable {
            /**
             * Reads the seven strings in exactly the order writeToParcel writes them. A Parcel
             * carries no field names, so adding or reordering a field in one method but not the
             * other shifts every later value into the wrong field.
             */
            protected CarlistBean(Parcel in) {
                carid = in.readString();
                carname = in.readString();
                realprice = in.readString();
                showprice = in.readString();
                reduceprice = in.readString();
                proinfo = in.readString();
                belongTitle = in.readString();
            }

            /**
             * The write order here is the contract with the Parcel constructor: carid first,
             * belongTitle last. flags is not used, since no field is itself Parcelable.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(carid);
                dest.writeString(carname);
                dest.writeString(realprice);
                dest.writeString(showprice);
                dest.writeString(reduceprice);
                dest.writeString(proinfo);
                dest.writeString(belongTitle);
            }

            /**
             * Returns 0 because no field holds a file descriptor, the only special content the
             * Parcelable contract marks with a non-zero value.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android finds this public static CREATOR field by name when unparcelling. Removing
             * or renaming it makes reading a CarlistBean from a Parcel fail at runtime.
             */
            public static final Creator<CarlistBean> CREATOR = new Creator<CarlistBean>() {
                @Override
                public CarlistBean createFromParcel(Parcel in) {
                    return new CarlistBean(in);
                }

                // Allocates an array of the requested length with every slot null; the Parcel
                // machinery fills the slots.
                @Override
                public CarlistBean[] newArray(int size) {
                    return new CarlistBean[size];
                }
            };

            public String getBelongTitle() {
                return belongTitle;
            }

            public void setBelongTitle(String belongTitle) {
                this.belongTitle = belongTitle;
            }

            /**
             * carid : 198
             * carname : 2017款 Sportback 35 TFSI 百万纪念舒享型
             * realprice : 22.8
             * showprice : 22.8
             * reduceprice : 0
             * proinfo :
             */

            private String carid;
            private String carname;
            private String realprice;
            private String showprice;
            private String reduceprice;
            private String proinfo;
            /**
             * Missing from the field sample above, but it is parcelled like the rest, so it
             * survives a round trip through a Parcel.
             */
            private String belongTitle;

            public String getCarid() {
                return carid;
            }

            public String getCarname() {
                return carname;
            }

            public String getProinfo() {
                return proinfo;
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

            public void setCarid(String carid) {
                this.carid = carid;
            }

            public void setCarname(String carname) {
                this.carname = carname;
            }

            public void setProinfo(String proinfo) {
                this.proinfo = proinfo;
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

    /**
     * Shares its field names with AgencyDetailResp.AgencyInfo, but scopestatus is a String here
     * and there is no hascontent. The two types cannot be swapped without converting the values.
     */
    public static class DealerinfoBean {
        private String cityid;
        private String pic_url;
        private String id;
        private String name;
        private String shortname;
        private String is24hour;
        private String servicePhone;

        public String getAddress() {
            return address;
        }

        public String getCityid() {
            return cityid;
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

        /**
         * Returns the raw text. Because the field is a String, Gson stores a JSON number arriving
         * under this key as its text instead of rejecting it.
         */
        public String getScopestatus() {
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

        public void setScopestatus(String scopestatus) {
            this.scopestatus = scopestatus;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public void setShortname(String shortname) {
            this.shortname = shortname;
        }

        /**
         * These fields sit after the accessors but bind to the JSON exactly like those declared at
         * the top of the class.
         */
        private String address;
        private String lon;
        private String scopename;
        private String orderrange;
        private String lat;
        private String scopestatus;

    }
}
