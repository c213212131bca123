/*
 * Holds one brand's series on sale as Gson parses them from a response. The brand holds series,
 * each series holds titled groups of cars, and each group holds CarOnSale entries. Fields marked
 * transient are ignored by Gson, so they start as null or false after parsing. The client then
 * fills carOnSales from the groups and sets each car's title and showTitle.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A dealer's cars on sale for one brand (one tab): series, each with its cars grouped by engine.
 */
public class CarsOnSaleInfo {
    private String brandid;
    private String brandname;
    /**
     * The JSON key "typelist" fills this list; it stays null when the key is absent.
     */
    @SerializedName("typelist")
    private List<CarSeriesInfo> carSeriesInfo;

    public String getBrandid() {
        return brandid;
    }

    public String getBrandname() {
        return brandname;
    }

    public List<CarSeriesInfo> getCarSeriesInfo() {
        return carSeriesInfo;
    }

    public static class CarSeriesInfo {
        /**
         * Maps the JSON key "typeid" onto the camel-case field.
         */
        @SerializedName("typeid")
        private String typeId;
        private String typename;
        private String picurl;
        private String price;
        /**
         * Gson leaves 0 when the key is missing.
         */
        private int carnum;
        /**
         * Grouped form as received: each entry has a title and its own car list.
         */
        private List<CarsOnSaleList> carlist;
        /**
         * Filled on the client from carlist, with the first car of each group carrying its title.
         */
        private transient List<CarsOnSaleList.CarOnSale> carOnSales;

        public String getTypeId() {
            return typeId;
        }

        public String getTypename() {
            return typename;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getPrice() {
            return price;
        }

        public int getCarnum() {
            return carnum;
        }

        public List<CarsOnSaleList> getCarlist() {
            return carlist;
        }

        public List<CarsOnSaleList.CarOnSale> getCarOnSales() {
            return carOnSales;
        }

        /**
         * Set by the code that flattens carlist; nothing here builds the list.
         */
        public void setCarOnSales(List<CarsOnSaleList.CarOnSale> carOnSales) {
            this.carOnSales = carOnSales;
        }

        /**
         * One titled group of cars within a series.
         */
        public static class CarsOnSaleList {
            private String title;
            private List<CarOnSale> carlist;

            public String getTitle() {
                return title;
            }

            public List<CarOnSale> getCarlist() {
                return carlist;
            }

            public static class CarOnSale {
                private String carid;
                private String carname;
                private String showprice;
                private String reduceprice;
                private String facprice;
                /**
                 * Copied from the group title on the client; transient, so parsing never sets it.
                 */
                private transient String title;
                /**
                 * Also transient: false after parsing until the client sets it.
                 */
                private transient boolean showTitle;

                public String getCarid() {
                    return carid;
                }

                public String getCarname() {
                    return carname;
                }

                public String getShowprice() {
                    return showprice;
                }

                public String getReduceprice() {
                    return reduceprice;
                }

                public String getFacprice() {
                    return facprice;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public boolean isShowTitle() {
                    return showTitle;
                }

                public void setShowTitle(boolean showTitle) {
                    this.showTitle = showTitle;
                }
            }
        }
    }
}
