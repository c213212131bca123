/*
 * Holds one car-comparison record as four nested sections: a budget with a factory price, the
 * car's identity and picture, grouped configuration data, and a koubei record of scores, text and
 * a star value. Every class is a plain mutable bean. Its getters return the stored reference and
 * its setters replace it without validation, so any field may be null until it is set. Values that
 * look numeric, such as prices, scores and mileage, are kept as String, which leaves parsing and
 * formatting to callers; only is_exit and star are primitives, and they default to 0 and 0.0. The
 * config section shares the item classes ConfsBeanItem and OilConfsBeanItem for its lists.
 */
package com.syratix.chechengwang.bean;

import java.util.List;

/**
 * Top-level container whose four sections are independent, so one may be present while another is
 * null, and each must be checked before it is read.
 */
public class CompareModelV2 {

    private BudgetBean budget;
    private CarsBean cars;
    private ConfigBean config;
    private KoubeiBean koubei;

    public BudgetBean getBudget() {
        return budget;
    }

    public void setBudget(BudgetBean budget) {
        this.budget = budget;
    }

    public CarsBean getCars() {
        return cars;
    }

    public void setCars(CarsBean cars) {
        this.cars = cars;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public KoubeiBean getKoubei() {
        return koubei;
    }

    public void setKoubei(KoubeiBean koubei) {
        this.koubei = koubei;
    }

    /**
     * Wraps a single price string with no unit or format enforced, so the stored text comes back
     * unchanged.
     */
    public static class BudgetBean {

        private String factory_price;

        public String getFactory_price() {
            return factory_price;
        }

        public void setFactory_price(String factory_price) {
            this.factory_price = factory_price;
        }
    }

    /**
     * Identity and display data for the compared car; the id is a String, so comparing ids means
     * string equality, not numeric comparison.
     */
    public static class CarsBean {

        private String car_id;
        private String car_name;
        private String cx_name;
        /**
         * Stored as given; nothing here checks that it is a well-formed URL.
         */
        private String pic_url;

        public String getCar_id() {
            return car_id;
        }

        public void setCar_id(String car_id) {
            this.car_id = car_id;
        }

        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public String getCx_name() {
            return cx_name;
        }

        public void setCx_name(String cx_name) {
            this.cx_name = cx_name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }

    /**
     * Groups the comparison metrics: three sections hold lists of name/value rows, oil_wear holds
     * rows of the oil item type, and config_diff is a bare string beside them.
     */
    public static class ConfigBean {

        /**
         * body_size and dynamic_performance share CarConfigNumberBean, so a change to that class
         * alters both sections.
         */
        private CarConfigNumberBean body_size;
        private String config_diff;
        private ConfigurationDifferenceBean configuration_difference;
        private CarConfigNumberBean dynamic_performance;
        /**
         * Typed as CarConfigOilBean, whose rows are OilConfsBeanItem rather than ConfsBeanItem.
         */
        private CarConfigOilBean oil_wear;

        public CarConfigNumberBean getBody_size() {
            return body_size;
        }

        public void setBody_size(CarConfigNumberBean body_size) {
            this.body_size = body_size;
        }

        public String getConfig_diff() {
            return config_diff;
        }

        public void setConfig_diff(String config_diff) {
            this.config_diff = config_diff;
        }

        public ConfigurationDifferenceBean getConfiguration_difference() {
            return configuration_difference;
        }

        public void setConfiguration_difference(ConfigurationDifferenceBean configuration_difference) {
            this.configuration_difference = configuration_difference;
        }

        public CarConfigNumberBean getDynamic_performance() {
            return dynamic_performance;
        }

        public void setDynamic_performance(CarConfigNumberBean dynamic_performance) {
            this.dynamic_performance = dynamic_performance;
        }

        public CarConfigOilBean getOil_wear() {
            return oil_wear;
        }

        public void setOil_wear(CarConfigOilBean oil_wear) {
            this.oil_wear = oil_wear;
        }

        /**
         * A section made of a list of ConfsBeanItem rows plus one summary value string; the list
         * may be null or empty, so check it before iterating.
         */
        public static class CarConfigNumberBean {

            private List<ConfsBeanItem> confs;
            private String value;

            /**
             * Returns the stored list itself, so adding or removing entries through it changes
             * this bean.
             */
            public List<ConfsBeanItem> getConfs() {
                return confs;
            }

            public void setConfs(List<ConfsBeanItem> confs) {
                this.confs = confs;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

        }

        /**
         * Same shape as CarConfigNumberBean, but its rows are OilConfsBeanItem, which carry two
         * strings and no is_exit flag.
         */
        public static class CarConfigOilBean {

            private List<OilConfsBeanItem> confs;
            private String value;

            public List<OilConfsBeanItem> getConfs() {
                return confs;
            }

            public void setConfs(List<OilConfsBeanItem> confs) {
                this.confs = confs;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

        }

        /**
         * Structurally identical to CarConfigNumberBean but a separate type, so values cannot be
         * assigned between the two without copying fields.
         */
        public static class ConfigurationDifferenceBean {

            private List<ConfsBeanItem> confs;
            private String value;

            public List<ConfsBeanItem> getConfs() {
                return confs;
            }

            public void setConfs(List<ConfsBeanItem> confs) {
                this.confs = confs;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

        }

        public static class OilWearBean {

            private List<OilConfsBeanItem> confs;
            private String value;

            public List<OilConfsBeanItem> getConfs() {
                return confs;
            }

            public void setConfs(List<OilConfsBeanItem> confs) {
                this.confs = confs;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * One named row in a config section, declared at the outer level so that both
     * CarConfigNumberBean and ConfigurationDifferenceBean lists can hold it.
     */
    public static class ConfsBeanItem {

        /**
         * As a primitive int, a row whose flag was never set reads as 0 rather than null, and that
         * cannot be told apart from an explicit 0.
         */
        private int is_exit;
        private String name;
        private String value;

        public int getIs_exit() {
            return is_exit;
        }

        public void setIs_exit(int is_exit) {
            this.is_exit = is_exit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Row type for the oil sections; its confs field is a single String, unlike the List named
     * confs in the section classes that hold these rows.
     */
    public static class OilConfsBeanItem {
        private String confs;
        private String value;

        public String getConfs() {
            return confs;
        }

        public void setConfs(String confs) {
            this.confs = confs;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Flat record of one koubei entry: ids and names of the car type and sub-type, per-aspect
     * scores, free-text content fields, author, price, mileage and publish time, all held as
     * strings except star.
     */
    public static class KoubeiBean {

        private String apperance;
        private String car_brand_son_type_id;
        private String car_brand_son_type_name;
        private String car_brand_type_id;
        private String car_brand_type_name;
        private String comfortabelness;
        /**
         * The score fields are Strings, so sorting or averaging them means parsing first, and text
         * that is not numeric makes that parsing fail.
         */
        private String consumptionscore;
        private String costefficient;
        private String id;
        private String internals;
        private String maneuverability;
        private String mileage;
        private String nscontent;
        private String oil;
        private String original_user_name;
        private String power;
        private String price;
        /**
         * Kept as text, so any date parsing or ordering by it is up to the caller; string order
         * matches time order only when the format is fixed-width.
         */
        private String publish_time;
        private String scontent;
        private String space;
        /**
         * The only numeric field here; as a double it defaults to 0.0 when never set, which reads
         * the same as a real zero.
         */
        private double star;

        public String getApperance() {
            return apperance;
        }

        public void setApperance(String apperance) {
            this.apperance = apperance;
        }

        public String getCar_brand_son_type_id() {
            return car_brand_son_type_id;
        }

        public void setCar_brand_son_type_id(String car_brand_son_type_id) {
            this.car_brand_son_type_id = car_brand_son_type_id;
        }

        public String getCar_brand_son_type_name() {
            return car_brand_son_type_name;
        }

        public void setCar_brand_son_type_name(String car_brand_son_type_name) {
            this.car_brand_son_type_name = car_brand_son_type_name;
        }

        public String getCar_brand_type_id() {
            return car_brand_type_id;
        }

        public void setCar_brand_type_id(String car_brand_type_id) {
            this.car_brand_type_id = car_brand_type_id;
        }

        public String getCar_brand_type_name() {
            return car_brand_type_name;
        }

        public void setCar_brand_type_name(String car_brand_type_name) {
            this.car_brand_type_name = car_brand_type_name;
        }

        public String getComfortabelness() {
            return comfortabelness;
        }

        public void setComfortabelness(String comfortabelness) {
            this.comfortabelness = comfortabelness;
        }

        public String getConsumptionscore() {
            return consumptionscore;
        }

        public void setConsumptionscore(String consumptionscore) {
            this.consumptionscore = consumptionscore;
        }

        public String getCostefficient() {
            return costefficient;
        }

        public void setCostefficient(String costefficient) {
            this.costefficient = costefficient;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInternals() {
            return internals;
        }

        public void setInternals(String internals) {
            this.internals = internals;
        }

        public String getManeuverability() {
            return maneuverability;
        }

        public void setManeuverability(String maneuverability) {
            this.maneuverability = maneuverability;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getNscontent() {
            return nscontent;
        }

        public void setNscontent(String nscontent) {
            this.nscontent = nscontent;
        }

        public String getOil() {
            return oil;
        }

        public void setOil(String oil) {
            this.oil = oil;
        }

        public String getOriginal_user_name() {
            return original_user_name;
        }

        public void setOriginal_user_name(String original_user_name) {
            this.original_user_name = original_user_name;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getScontent() {
            return scontent;
        }

        public void setScontent(String scontent) {
            this.scontent = scontent;
        }

        public String getSpace() {
            return space;
        }

        public void setSpace(String space) {
            this.space = space;
        }

        public double getStar() {
            return star;
        }

        public void setStar(double star) {
            this.star = star;
        }
    }
}
