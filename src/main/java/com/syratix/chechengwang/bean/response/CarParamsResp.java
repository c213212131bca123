/*
 * Holds a parsed car-parameters response as a tree of plain beans, written for Gson, whose
 * SerializedName annotation it imports. DataBean pairs a CarInfoBean summary with a ConfsBean.
 * ConfsBean holds one nested bean per configuration section, and each section bean is a flat set
 * of mostly String fields. Gson fills the private fields by reflection, taking each JSON key from
 * the field name except where @SerializedName overrides it. The getters and setters therefore
 * serve only application code and take no part in parsing. The parser builds the tree top-down,
 * and callers walk it the same way (DataBean, then getConfs(), then a section getter, then a field
 * getter). Nothing is initialised, so any key absent from the JSON leaves a null (or 0 for
 * oilType) at that step of the walk.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * Declares no fields of its own and serves as the enclosing namespace for the nested bean types,
 * so code refers to them as CarParamsResp.DataBean and so on. Being a plain class with an implicit
 * no-arg constructor, Gson can still instantiate it if it is used as a parse target, yielding an
 * object with nothing to fill.
 */
public class CarParamsResp {

    /**
     * Root payload object with two independent branches: a car summary and the grouped
     * configuration sections. It is static, so it has an implicit no-arg constructor that Gson can
     * call without an enclosing CarParamsResp instance. A non-static inner class would need that
     * outer reference to be built.
     */
    public static class DataBean {

        /**
         * Filled from the JSON key "car_info". If that key is missing or explicitly null, the
         * field stays null and getCar_info() returns null, so callers must check before reading
         * prices or the name.
         */
        private CarInfoBean car_info;
        /**
         * Filled from the JSON key "confs" and holding every configuration section. If the value
         * under "confs" is not a JSON object (for example an array), Gson throws a
         * JsonSyntaxException for the whole parse rather than leaving this field null.
         */
        private ConfsBean confs;

        /**
         * Returns the stored reference itself, not a copy. Changes made through the returned
         * bean's setters are visible to every other holder of this DataBean.
         */
        public CarInfoBean getCar_info() {
            return car_info;
        }

        /**
         * Replaces the whole summary object; passing null clears it. Gson never calls this during
         * parsing, because it writes the field directly, so any logic added here would not run for
         * parsed data.
         */
        public void setCar_info(CarInfoBean car_info) {
            this.car_info = car_info;
        }

        /**
         * Entry point for every section lookup, as in
         * getConfs().getConf_engine().getENGINE_MODEL(). Each link in such a chain can be null
         * when the server omits that object, so the chain needs a null check at every step.
         */
        public ConfsBean getConfs() {
            return confs;
        }

        /**
         * Stores the given reference, so the caller and this bean share one ConfsBean afterwards.
         * Like the other setters, it is bypassed by Gson's reflective field writes.
         */
        public void setConfs(ConfsBean confs) {
            this.confs = confs;
        }

        /**
         * Top-level summary of one car, read from the "car_info" object. Apart from oilType, all
         * values are kept as the raw strings the server sent, so formatting such as units or
         * separators survives and any arithmetic needs explicit parsing by the caller.
         */
        public static class CarInfoBean {
            /**
             * Kept as a String even if the JSON sends a number. Gson's String adapter accepts a
             * JSON number and stores its text, so 12345 arrives as "12345" with no loss of leading
             * digits. A JSON object or array here would make the parse throw.
             */
            private String car_id;
            private String car_name;
            /**
             * Stored as text, so a caller comparing prices must parse it first. Comparing the
             * strings "9.98" and "12.5" lexically puts "12.5" first, the reverse of their numeric
             * order.
             */
            private String factory_price;
            /**
             * Raw value from the "sale_state" key, kept as a String. The code attaches no fixed
             * set of allowed values to it, so any text the server sends is stored unchanged.
             */
            private String sale_state;
            /**
             * Independent of factory_price, max_price and min_price. None of these fields is
             * computed from another, and each is filled only from its own key.
             */
            private String reference_price;

            /**
             * Returns max_price exactly as received. No check ties it to min_price, so a payload
             * whose max is lower than its min is stored as-is.
             */
            public String getMax_price() {
                return max_price;
            }

            /**
             * Only application code reaches this setter, because Gson assigns max_price directly.
             * Setting it does not adjust min_price or reference_price.
             */
            public void setMax_price(String max_price) {
                this.max_price = max_price;
            }

            /**
             * Returns min_price unchanged from the JSON, or null when the "min_price" key is
             * absent.
             */
            public String getMin_price() {
                return min_price;
            }

            /**
             * Plain assignment with no validation. Null or an empty string are stored as given.
             */
            public void setMin_price(String min_price) {
                this.min_price = min_price;
            }

            /**
             * These two fields are declared below their accessors. Declaration position makes no
             * difference to Java or to Gson's name-based mapping, so both are still filled from
             * "max_price" and "min_price".
             */
            private String max_price;
            private String min_price;

            /**
             * Returns 0 both when the JSON carries 0 and when the "oilType" key is missing. A
             * primitive int cannot be null, so callers cannot tell those two cases apart.
             */
            public int getOilType() {
                return oilType;
            }

            /**
             * Accepts any int. No range is enforced, so negative or out-of-range codes are stored
             * unchanged.
             */
            public void setOilType(int oilType) {
                this.oilType = oilType;
            }

            /**
             * The only numeric field in the summary. Gson reads a JSON number, or a quoted numeric
             * string such as "2", into it. A non-numeric string such as "abc", or a value beyond
             * int range, makes the whole parse throw instead of defaulting to 0.
             */
            private int oilType;


            /**
             * Returns the summary's id string. The section beans carry their own CAR_ID or car_id
             * fields, which are filled separately, and no code here checks that they agree.
             */
            public String getCar_id() {
                return car_id;
            }

            /**
             * Replaces only the summary id. The CAR_ID values inside the configuration sections
             * are left untouched.
             */
            public void setCar_id(String car_id) {
                this.car_id = car_id;
            }

            /**
             * Returns the name as sent, or null if "car_name" was omitted.
             */
            public String getCar_name() {
                return car_name;
            }

            /**
             * Stores the reference unchanged; no trimming or length limit is applied.
             */
            public void setCar_name(String car_name) {
                this.car_name = car_name;
            }

            /**
             * Raw text of "factory_price"; see the note on the field about parsing before
             * comparison.
             */
            public String getFactory_price() {
                return factory_price;
            }

            /**
             * Plain assignment. No relation to the other price fields is kept.
             */
            public void setFactory_price(String factory_price) {
                this.factory_price = factory_price;
            }

            /**
             * Returns the stored state text, or null when absent.
             */
            public String getSale_state() {
                return sale_state;
            }

            /**
             * Stores the given text with no check against a set of known states.
             */
            public void setSale_state(String sale_state) {
                this.sale_state = sale_state;
            }

            /**
             * Returns the raw "reference_price" text.
             */
            public String getReference_price() {
                return reference_price;
            }

            /**
             * Plain assignment; the other price fields are not recalculated.
             */
            public void setReference_price(String reference_price) {
                this.reference_price = reference_price;
            }
        }

        /**
         * Groups every configuration section, each held as its own nested bean read from a
         * "conf_*" key. Each section is a single JSON object. If the server sends an array for any
         * of them, for example "conf_color": [ {...}, {...} ], Gson throws a JsonSyntaxException
         * and the whole response fails to parse.
         */
        public static class ConfsBean {

            /**
             * Filled from "conf_air". When absent, getConf_air() returns null, while the other
             * sections may still be present. Sections are independent and none is required.
             */
            private ConfAirBean conf_air;
            private ConfBasicBean conf_basic;
            private ConfBodyBean conf_body;
            private ConfBrakeBean conf_brake;
            private ConfChassisBean conf_chassis;
            /**
             * Typed as one ConfColorBean, so only a single JSON object fits here. A list of
             * colours would need the field type changed to a List before Gson would accept it.
             */
            private ConfColorBean conf_color;
            // the JSON key is "conf_elec"
            @SerializedName("conf_elec")
            private ConfElectBean conf_elect;
            /**
             * Filled from "conf_engine". Its nested values are all Strings, so numeric specs need
             * parsing by the caller.
             */
            private ConfEngineBean conf_engine;
            /**
             * Filled from "conf_extend" as a single object holding one set of name, value,
             * describe and price strings.
             */
            private ConfExtendBean conf_extend;
            private ConfGearboxBean conf_gearbox;
            private ConfGlassBean conf_glass;
            /**
             * Filled from "conf_in"; the key is taken verbatim from the field name.
             */
            private ConfInBean conf_in;
            /**
             * Filled from "conf_light", the one section that declares Object-typed fields, whose
             * runtime type depends on the JSON.
             */
            private ConfLightBean conf_light;
            private ConfMediaBean conf_media;
            /**
             * Filled from "conf_oper". Its AUTO_PARK field shares a key name with one in
             * ConfTechBean, but the two live in different objects and are filled independently.
             */
            private ConfOperBean conf_oper;
            private ConfOutsideBean conf_outside;
            private ConfSafeBean conf_safe;
            private ConfSeatBean conf_seat;
            /**
             * Filled from "conf_tech", the last section. Unknown keys in any section's JSON are
             * skipped by Gson, so extra server fields cause no error.
             */
            private ConfTechBean conf_tech;

            /**
             * Returns null when "conf_air" was absent. Each section getter behaves the same way,
             * because no section is created by default.
             */
            public ConfAirBean getConf_air() {
                return conf_air;
            }

            /**
             * Stores the reference itself, so callers sharing the bean see later changes made
             * through its setters.
             */
            public void setConf_air(ConfAirBean conf_air) {
                this.conf_air = conf_air;
            }

            /**
             * Returns the "conf_basic" section or null.
             */
            public ConfBasicBean getConf_basic() {
                return conf_basic;
            }

            /**
             * Replaces the whole basic section; passing null removes it.
             */
            public void setConf_basic(ConfBasicBean conf_basic) {
                this.conf_basic = conf_basic;
            }

            /**
             * Returns the "conf_body" section or null.
             */
            public ConfBodyBean getConf_body() {
                return conf_body;
            }

            /**
             * Replaces the body section reference.
             */
            public void setConf_body(ConfBodyBean conf_body) {
                this.conf_body = conf_body;
            }

            /**
             * Returns the "conf_brake" section or null.
             */
            public ConfBrakeBean getConf_brake() {
                return conf_brake;
            }

            /**
             * Replaces the brake section reference.
             */
            public void setConf_brake(ConfBrakeBean conf_brake) {
                this.conf_brake = conf_brake;
            }

            /**
             * Returns the "conf_chassis" section or null.
             */
            public ConfChassisBean getConf_chassis() {
                return conf_chassis;
            }

            /**
             * Replaces the chassis section reference.
             */
            public void setConf_chassis(ConfChassisBean conf_chassis) {
                this.conf_chassis = conf_chassis;
            }

            /**
             * Returns the single colour object from "conf_color", or null.
             */
            public ConfColorBean getConf_color() {
                return conf_color;
            }

            /**
             * Replaces the colour object; only one can be held at a time.
             */
            public void setConf_color(ConfColorBean conf_color) {
                this.conf_color = conf_color;
            }

            /**
             * Returns whatever Gson read from the JSON key "conf_elec", not from a key named
             * "conf_elect". Null means that key was absent or null.
             */
            public ConfElectBean getConf_elect() {
                return conf_elect;
            }

            /**
             * Returns the "conf_engine" section or null.
             */
            public ConfEngineBean getConf_engine() {
                return conf_engine;
            }

            /**
             * Replaces the engine section reference.
             */
            public void setConf_engine(ConfEngineBean conf_engine) {
                this.conf_engine = conf_engine;
            }

            /**
             * Returns the "conf_extend" section or null.
             */
            public ConfExtendBean getConf_extend() {
                return conf_extend;
            }

            /**
             * Replaces the extend section reference.
             */
            public void setConf_extend(ConfExtendBean conf_extend) {
                this.conf_extend = conf_extend;
            }

            /**
             * Returns the "conf_gearbox" section or null.
             */
            public ConfGearboxBean getConf_gearbox() {
                return conf_gearbox;
            }

            /**
             * Replaces the gearbox section reference.
             */
            public void setConf_gearbox(ConfGearboxBean conf_gearbox) {
                this.conf_gearbox = conf_gearbox;
            }

            /**
             * Returns the "conf_glass" section or null.
             */
            public ConfGlassBean getConf_glass() {
                return conf_glass;
            }

            /**
             * Replaces the glass section reference.
             */
            public void setConf_glass(ConfGlassBean conf_glass) {
                this.conf_glass = conf_glass;
            }

            /**
             * Returns the "conf_in" section or null.
             */
            public ConfInBean getConf_in() {
                return conf_in;
            }

            /**
             * Replaces the in section reference.
             */
            public void setConf_in(ConfInBean conf_in) {
                this.conf_in = conf_in;
            }

            /**
             * Returns the "conf_light" section or null.
             */
            public ConfLightBean getConf_light() {
                return conf_light;
            }

            /**
             * Replaces the light section reference.
             */
            public void setConf_light(ConfLightBean conf_light) {
                this.conf_light = conf_light;
            }

            /**
             * Returns the "conf_media" section or null.
             */
            public ConfMediaBean getConf_media() {
                return conf_media;
            }

            /**
             * Replaces the media section reference.
             */
            public void setConf_media(ConfMediaBean conf_media) {
                this.conf_media = conf_media;
            }

            /**
             * Returns the "conf_oper" section or null.
             */
            public ConfOperBean getConf_oper() {
                return conf_oper;
            }

            /**
             * Replaces the oper section reference.
             */
            public void setConf_oper(ConfOperBean conf_oper) {
                this.conf_oper = conf_oper;
            }

            /**
             * Returns the "conf_outside" section or null.
             */
            public ConfOutsideBean getConf_outside() {
                return conf_outside;
            }

            /**
             * Replaces the outside section reference.
             */
            public void setConf_outside(ConfOutsideBean conf_outside) {
                this.conf_outside = conf_outside;
            }

            /**
             * Returns the "conf_safe" section or null.
             */
            public ConfSafeBean getConf_safe() {
                return conf_safe;
            }

            /**
             * Replaces the safe section reference.
             */
            public void setConf_safe(ConfSafeBean conf_safe) {
                this.conf_safe = conf_safe;
            }

            /**
             * Returns the "conf_seat" section or null.
             */
            public ConfSeatBean getConf_seat() {
                return conf_seat;
            }

            /**
             * Replaces the seat section reference.
             */
            public void setConf_seat(ConfSeatBean conf_seat) {
                this.conf_seat = conf_seat;
            }

            /**
             * Returns the "conf_tech" section or null.
             */
            public ConfTechBean getConf_tech() {
                return conf_tech;
            }

            /**
             * Replaces the tech section reference.
             */
            public void setConf_tech(ConfTechBean conf_tech) {
                this.conf_tech = conf_tech;
            }


            /**
             * Section bean for the "conf_air" object. Every field is a String read from an
             * upper-case key identical to the field name, so the JSON must use that exact case. A
             * key sent as "car_id" would not fill CAR_ID and would be skipped as unknown.
             */
            public static class ConfAirBean {

                /**
                 * Each section repeats its own CAR_ID, filled only from that section's JSON.
                 * Nothing here links it to CarInfoBean's car_id, so the two may differ if the
                 * server sends different values.
                 */
                private String CAR_ID;
                /**
                 * Raw value kept as text. A JSON number or boolean is stored as its string form,
                 * for example true becomes "true".
                 */
                private String AIR_CON_MODEL;
                private String ICE_BOX;
                private String REAR_AIR_CON;
                private String AIR_PUR;
                private String TEM_PAR_CON;
                /**
                 * Last field of this section. A new key added by the server is ignored until a
                 * field with the same name is declared.
                 */
                private String REAR_OUTLET;

                /**
                 * Returns this section's own id copy, or null when the section's JSON lacked
                 * "CAR_ID".
                 */
                public String getCAR_ID() {
                    return CAR_ID;
                }

                public void setCAR_ID(String CAR_ID) {
                    this.CAR_ID = CAR_ID;
                }

                /**
                 * Returns the stored text or null; no default value is substituted.
                 */
                public String getAIR_CON_MODEL() {
                    return AIR_CON_MODEL;
                }

                public void setAIR_CON_MODEL(String AIR_CON_MODEL) {
                    this.AIR_CON_MODEL = AIR_CON_MODEL;
                }

                public String getICE_BOX() {
                    return ICE_BOX;
                }

                public void setICE_BOX(String ICE_BOX) {
                    this.ICE_BOX = ICE_BOX;
                }

                public String getREAR_AIR_CON() {
                    return REAR_AIR_CON;
                }

                public void setREAR_AIR_CON(String REAR_AIR_CON) {
                    this.REAR_AIR_CON = REAR_AIR_CON;
                }

                public String getAIR_PUR() {
                    return AIR_PUR;
                }

                public void setAIR_PUR(String AIR_PUR) {
                    this.AIR_PUR = AIR_PUR;
                }

                public String getTEM_PAR_CON() {
                    return TEM_PAR_CON;
                }

                public void setTEM_PAR_CON(String TEM_PAR_CON) {
                    this.TEM_PAR_CON = TEM_PAR_CON;
                }

                public String getREAR_OUTLET() {
                    return REAR_OUTLET;
                }

                public void setREAR_OUTLET(String REAR_OUTLET) {
                    this.REAR_OUTLET = REAR_OUTLET;
                }
            }

            /**
             * Section bean for "conf_basic", holding summary specs as strings. Field names double
             * as JSON keys, so each name must stay exactly as spelled, including letter case, for
             * parsing to keep working.
             */
            public static class ConfBasicBean {

                private String CAR_ID;
                private String CAR_MODEL;
                /**
                 * Stored as one String rather than separate numbers. Any splitting into parts is
                 * left to the caller.
                 */
                private String LWH;
                private String HK_ACC_ME;
                private String HK_ACC_FA;
                private String HK_BRA_ME;
                private String HK_CON_ME;
                private String HK_CON_GOV;
                private String GROUND_CL_ME;
                /**
                 * Text value, so a server value such as "200" must be parsed before numeric use.
                 */
                private String MAX_SPEED;
                /**
                 * A plain String here, separate from the structured conf_engine section. The two
                 * are filled from different keys and may be formatted differently.
                 */
                private String ENGINE;
                /**
                 * A String summary, independent of the structured conf_gearbox section.
                 */
                private String GEARBOX;
                private String VEHICLE_WARRANTY;
                /**
                 * Filled only from this section's "PRICE" key. No code ties it to the price fields
                 * in CarInfoBean.
                 */
                private String PRICE;
                private String FACTORY_NAME;
                /**
                 * ConfChassisBean declares a field with the same name. Each is filled only from
                 * its own section's object, so the two can hold different text.
                 */
                private String BODY_STRUCTURE;
                private String CREATOR_ID;

                /**
                 * Returns this section's CAR_ID copy, or null when absent.
                 */
                public String getCAR_ID() {
                    return CAR_ID;
                }

                public void setCAR_ID(String CAR_ID) {
                    this.CAR_ID = CAR_ID;
                }

                public String getCAR_MODEL() {
                    return CAR_MODEL;
                }

                public void setCAR_MODEL(String CAR_MODEL) {
                    this.CAR_MODEL = CAR_MODEL;
                }

                public String getLWH() {
                    return LWH;
                }

                public void setLWH(String LWH) {
                    this.LWH = LWH;
                }

                public String getHK_ACC_ME() {
                    return HK_ACC_ME;
                }

                public void setHK_ACC_ME(String HK_ACC_ME) {
                    this.HK_ACC_ME = HK_ACC_ME;
                }

                public String getHK_ACC_FA() {
                    return HK_ACC_FA;
                }

                public void setHK_ACC_FA(String HK_ACC_FA) {
                    this.HK_ACC_FA = HK_ACC_FA;
                }

                public String getHK_BRA_ME() {
                    return HK_BRA_ME;
                }

                public void setHK_BRA_ME(String HK_BRA_ME) {
                    this.HK_BRA_ME = HK_BRA_ME;
                }

                public String getHK_CON_ME() {
                    return HK_CON_ME;
                }

                public void setHK_CON_ME(String HK_CON_ME) {
                    this.HK_CON_ME = HK_CON_ME;
                }

                public String getHK_CON_GOV() {
                    return HK_CON_GOV;
                }

                public void setHK_CON_GOV(String HK_CON_GOV) {
                    this.HK_CON_GOV = HK_CON_GOV;
                }

                public String getGROUND_CL_ME() {
                    return GROUND_CL_ME;
                }

                public void setGROUND_CL_ME(String GROUND_CL_ME) {
                    this.GROUND_CL_ME = GROUND_CL_ME;
                }

                public String getMAX_SPEED() {
                    return MAX_SPEED;
                }

                public void setMAX_SPEED(String MAX_SPEED) {
                    this.MAX_SPEED = MAX_SPEED;
                }

                public String getENGINE() {
                    return ENGINE;
                }

                public void setENGINE(String ENGINE) {
                    this.ENGINE = ENGINE;
                }

                public String getGEARBOX() {
                    return GEARBOX;
                }

                public void setGEARBOX(String GEARBOX) {
                    this.GEARBOX = GEARBOX;
                }

                public String getVEHICLE_WARRANTY() {
                    return VEHICLE_WARRANTY;
                }

                public void setVEHICLE_WARRANTY(String VEHICLE_WARRANTY) {
                    this.VEHICLE_WARRANTY = VEHICLE_WARRANTY;
                }

                public String getPRICE() {
                    return PRICE;
                }

                public void setPRICE(String PRICE) {
                    this.PRICE = PRICE;
                }

                public String getFACTORY_NAME() {
                    return FACTORY_NAME;
                }

                public void setFACTORY_NAME(String FACTORY_NAME) {
                    this.FACTORY_NAME = FACTORY_NAME;
                }

                /**
                 * Returns the basic section's copy of this value, not the chassis section's.
                 */
                public String getBODY_STRUCTURE() {
                    return BODY_STRUCTURE;
                }

                public void setBODY_STRUCTURE(String BODY_STRUCTURE) {
                    this.BODY_STRUCTURE = BODY_STRUCTURE;
                }

                public String getCREATOR_ID() {
                    return CREATOR_ID;
                }

                public void setCREATOR_ID(String CREATOR_ID) {
                    this.CREATOR_ID = CREATOR_ID;
                }
            }

            /**
             * Section bean for "conf_body". Its keys are short upper-case codes used verbatim as
             * field names. Gson matches them case-sensitively, so renaming any field silently
             * stops it from being filled.
             */
            public static class ConfBodyBean {

                /**
                 * This section's own id copy, filled independently of other sections.
                 */
                private String CAR_ID;
                private String CD;
                private String KD;
                private String GD;
                private String CMS;
                private String LDJX;
                private String ZBZL;
                private String QLJ;
                private String XLXRJ;
                private String YXRJ;
                private String CSJG;
                private String HLJ;
                private String ZJ;
                /**
                 * Last body key. Any value arriving as a JSON number is kept as its text form.
                 */
                private String ZWS;

                /**
                 * Returns the body section's id, or null when the key was absent.
                 */
                public String getCAR_ID() {
                    return CAR_ID;
                }

                public void setCAR_ID(String CAR_ID) {
                    this.CAR_ID = CAR_ID;
                }

                public String getCD() {
                    return CD;
                }

                public void setCD(String CD) {
                    this.CD = CD;
                }

                public String getKD() {
                    return KD;
                }

                public void setKD(String KD) {
                    this.KD = KD;
                }

                public String getGD() {
                    return GD;
                }

                public void setGD(String GD) {
                    this.GD = GD;
                }

                public String getCMS() {
                    return CMS;
                }

                public void setCMS(String CMS) {
                    this.CMS = CMS;
                }

                public String getLDJX() {
                    return LDJX;
                }

                public void setLDJX(String LDJX) {
                    this.LDJX = LDJX;
                }

                public String getZBZL() {
                    return ZBZL;
                }

                public void setZBZL(String ZBZL) {
                    this.ZBZL = ZBZL;
                }

                public String getQLJ() {
                    return QLJ;
                }

                public void setQLJ(String QLJ) {
                    this.QLJ = QLJ;
                }

                public String getXLXRJ() {
                    return XLXRJ;
                }

                public void setXLXRJ(String XLXRJ) {
                    this.XLXRJ = XLXRJ;
                }

                public String getYXRJ() {
                    return YXRJ;
                }

                public void setYXRJ(String YXRJ) {
                    this.YXRJ = YXRJ;
                }

                public String getCSJG() {
                    return CSJG;
                }

                public void setCSJG(String CSJG) {
                    this.CSJG = CSJG;
                }

                public String getHLJ() {
                    return HLJ;
                }

                public void setHLJ(String HLJ) {
                    this.HLJ = HLJ;
                }

                public String getZJ() {
                    return ZJ;
                }

                public void setZJ(String ZJ) {
                    this.ZJ = ZJ;
                }

                public String getZWS() {
                    return ZWS;
                }

                public void setZWS(String ZWS) {
                    this.ZWS = ZWS;
                }
            }

            /**
             * Section bean for "conf_brake", holding text values for the brake and tire entries.
             * Every field defaults to null when its key is missing.
             */
            public static class ConfBrakeBean {

                private String CAR_ID;
                private String PARK_BRAKE_TYPE;
                private String FRONT_BRAKE_TYPE;
                private String REAR_BRAKE_TYPE;
                /**
                 * Stored independently of the front and rear tire fields; no field here is derived
                 * from another.
                 */
                private String SPARE_TIRE_TYPE;
                private String FRONT_TIRE_TYPE;
                private String REAR_TIRE_TYPE;

                /**
                 * Returns the brake section's id copy.
                 */
                public String getCAR_ID() {
                    return CAR_ID;
                }

                public void setCAR_ID(String CAR_ID) {
                    this.CAR_ID = CAR_ID;
                }

                public String getPARK_BRAKE_TYPE() {
                    return PARK_BRAKE_TYPE;
                }

                public void setPARK_BRAKE_TYPE(String PARK_BRAKE_TYPE) {
                    this.PARK_BRAKE_TYPE = PARK_BRAKE_TYPE;
                }

                public String getFRONT_BRAKE_TYPE() {
                    return FRONT_BRAKE_TYPE;
                }

                public void setFRONT_BRAKE_TYPE(String FRONT_BRAKE_TYPE) {
                    this.FRONT_BRAKE_TYPE = FRONT_BRAKE_TYPE;
                }

                public String getREAR_BRAKE_TYPE() {
                    return REAR_BRAKE_TYPE;
                }

                public void setREAR_BRAKE_TYPE(String REAR_BRAKE_TYPE) {
                    this.REAR_BRAKE_TYPE = REAR_BRAKE_TYPE;
                }

                public String getSPARE_TIRE_TYPE() {
                    return SPARE_TIRE_TYPE;
                }

                public void setSPARE_TIRE_TYPE(String SPARE_TIRE_TYPE) {
                    this.SPARE_TIRE_TYPE = SPARE_TIRE_TYPE;
                }

                public String getFRONT_TIRE_TYPE() {
                    return FRONT_TIRE_TYPE;
                }

                public void setFRONT_TIRE_TYPE(String FRONT_TIRE_TYPE) {
                    this.FRONT_TIRE_TYPE = FRONT_TIRE_TYPE;
                }

                public String getREAR_TIRE_TYPE() {
                    return REAR_TIRE_TYPE;
                }

                public void setREAR_TIRE_TYPE(String REAR_TIRE_TYPE) {
                    this.REAR_TIRE_TYPE = REAR_TIRE_TYPE;
                }
            }

            /**
             * Section bean for "conf_chassis". It shares the BODY_STRUCTURE name with
             * ConfBasicBean, but the two objects never read each other's values.
             */
            public static class ConfChassisBean {

                private String CAR_ID;
                /**
                 * Filled from this section's "BODY_STRUCTURE" key only; see ConfBasicBean for the
                 * other copy.
                 */
                private String BODY_STRUCTURE;
                private String DRIVING_MODE;
                /**
                 * Stored as text even when the JSON carries a number or boolean, using the same
                 * conversion as other String fields.
                 */
                private String FOUR_DRIVE_TYPE;
                private String FRONT_SU_TYPE;
                private String REAR_SU_TYPE;
                private String HELP_POWER_TYPE;
                private String DIFFERENTIAL;

                /**
                 * Returns the chassis section's id copy.
                 */
                public String getCAR_ID() {
                    return CAR_ID;
                }

                public void setCAR_ID(String CAR_ID) {
                    this.CAR_ID = CAR_ID;
                }

                public String getBODY_STRUCTURE() {
                    return BODY_STRUCTURE;
                }

                public void setBODY_STRUCTURE(String BODY_STRUCTURE) {
                    this.BODY_STRUCTURE = BODY_STRUCTURE;
                }

                public String getDRIVING_MODE() {
                    return DRIVING_MODE;
                }

                public void setDRIVING_MODE(String DRIVING_MODE) {
                    this.DRIVING_MODE = DRIVING_MODE;
                }

                public String getFOUR_DRIVE_TYPE() {
                    return FOUR_DRIVE_TYPE;
                }

                public void setFOUR_DRIVE_TYPE(String FOUR_DRIVE_TYPE) {
                    this.FOUR_DRIVE_TYPE = FOUR_DRIVE_TYPE;
                }

                public String getFRONT_SU_TYPE() {
                    return FRONT_SU_TYPE;
                }

                public void setFRONT_SU_TYPE(String FRONT_SU_TYPE) {
                    this.FRONT_SU_TYPE = FRONT_SU_TYPE;
                }

                public String getREAR_SU_TYPE() {
                    return REAR_SU_TYPE;
                }

                public void setREAR_SU_TYPE(String REAR_SU_TYPE) {
                    this.REAR_SU_TYPE = REAR_SU_TYPE;
                }

                public String getHELP_POWER_TYPE() {
                    return HELP_POWER_TYPE;
                }

                public void setHELP_POWER_TYPE(String HELP_POWER_TYPE) {
                    this.HELP_POWER_TYPE = HELP_POWER_TYPE;
                }

                public String getDIFFERENTIAL() {
                    return DIFFERENTIAL;
                }

                public void setDIFFERENTIAL(String DIFFERENTIAL) {
                    this.DIFFERENTIAL = DIFFERENTIAL;
                }
            }

            /**
             * Section bean for "conf_color". Unlike most sections, its keys are lower-case
             * ("car_id", "name", "type", "value"), so an upper-case "CAR_ID" in this object would
             * be skipped. It holds one colour entry, because the ConfsBean field is a single
             * object rather than a list.
             */
            public static class ConfColorBean {

                /**
                 * Lower-case id key, unlike the CAR_ID used in most other sections; the case must
                 * match the JSON.
                 */
                private String car_id;
                private String name;
                private String type;
                /**
                 * Raw value as text. A JSON number here is stored as its string form, so 255
                 * becomes "255".
                 */
                private String value;

                /**
                 * Returns the lower-case id copy from this section, or null.
                 */
                public String getCar_id() {
                    return car_id;
                }

                public void setCar_id(String car_id) {
                    this.car_id = car_id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            /**
             * Section bean filled from the "conf_elec" key through the annotation in ConfsBean.
             * Its keys mix upper-case names such as "ELEC_SUM_TOR" with lower-case names such as
             * "charge_time". Each field matches only a key of exactly its own case.
             */
            public static class ConfElectBean {

                private String CAR_ID;
                private String ELEC_BATTERY_CAP;
                private String ELEC_BATTERY_LIFE;
                /**
                 * Lower-case key; an upper-case "BATTERY_TYPE" in the JSON would not reach this
                 * field.
                 */
                private String battery_type;
                private String charge_time;
                private String fast_battery;
                private String ELEC_SUM_TOR;
                private String ELEC_SUM_POWER;
                private String ELEC_FR_TOR;
                private String ELEC_FR_POWER;
                /**
                 * The ELEC_BE_POWER field that pairs with this one is declared further down, after
                 * its accessors. Position does not affect mapping.
                 */
                private String ELEC_BE_TOR;
                private String sys_sum_tor;
                private String sys_sum_power;

                /**
                 * Returns ELEC_BE_POWER, whose field is declared just below. Java resolves fields
                 * across the whole class body, so the order compiles and parses the same.
                 */
                public String getELEC_BE_POWER() {
                    return ELEC_BE_POWER;
                }

                public void setELEC_BE_POWER(String ELEC_BE_POWER) {
                    this.ELEC_BE_POWER = ELEC_BE_POWER;
                }

                /**
                 * Declared after its accessors but filled from "ELEC_BE_POWER" like any other
                 * field.
                 */
                private String ELEC_BE_POWER;
                private String motor_type;
                private String charging_pile_price;
                private String batteries_qa;
                /**
                 * Kept as text. A value such as "15.2" needs parsing before any arithmetic.
                 */
                private String hundred_power_consu;

                /**
                 * Returns this section's id copy, filled independently of the summary.
                 */
                public String getCAR_ID() {
                    return CAR_ID;
                }

                public void setCAR_ID(String CAR_ID) {
                    this.CAR_ID = CAR_ID;
                }

                public String getELEC_BATTERY_CAP() {
                    return ELEC_BATTERY_CAP;
                }

                public void setELEC_BATTERY_CAP(String ELEC_BATTERY_CAP) {
                    this.ELEC_BATTERY_CAP = ELEC_BATTERY_CAP;
                }

                public String getELEC_BATTERY_LIFE() {
                    return ELEC_BATTERY_LIFE;
                }

                public void setELEC_BATTERY_LIFE(String ELEC_BATTERY_LIFE) {
                    this.ELEC_BATTERY_LIFE = ELEC_BATTERY_LIFE;
                }

                public String getBattery_type() {
                    return battery_type;
                }

                public void setBattery_type(String battery_type) {
                    this.battery_type = battery_type;
                }

                public String getCharge_time() {
                    return charge_time;
                }

                public void setCharge_time(String charge_time) {
                    this.charge_time = charge_time;
                }

                public String getFast_battery() {
                    return fast_battery;
                }

                public void setFast_battery(String fast_battery) {
                    this.fast_battery = fast_battery;
                }

                public String getELEC_SUM_TOR() {
                    return ELEC_SUM_TOR;
                }

                public void setELEC_SUM_TOR(String ELEC_SUM_TOR) {
                    this.ELEC_SUM_TOR = ELEC_SUM_TOR;
                }

                public String getELEC_SUM_POWER() {
                    return ELEC_SUM_POWER;
                }

                public void setELEC_SUM_POWER(String ELEC_SUM_POWER) {
                    this.ELEC_SUM_POWER = ELEC_SUM_POWER;
                }

                public String getELEC_FR_TOR() {
                    return ELEC_FR_TOR;
                }

                public void setELEC_FR_TOR(String ELEC_FR_TOR) {
                    this.ELEC_FR_TOR = ELEC_FR_TOR;
                }

                public String getELEC_FR_POWER() {
                    return ELEC_FR_POWER;
                }

                public void setELEC_FR_POWER(String ELEC_FR_POWER) {
                    this.ELEC_FR_POWER = ELEC_FR_POWER;
                }

                public String getELEC_BE_TOR() {
                    return ELEC_BE_TOR;
                }

                public void setELEC_BE_TOR(String ELEC_BE_TOR) {
                    this.ELEC_BE_TOR = ELEC_BE_TOR;
                }

                public String getSys_sum_tor() {
                    return sys_sum_tor;
                }

                public void setSys_sum_tor(String sys_sum_tor) {
                    this.sys_sum_tor = sys_sum_tor;
                }

                public String getSys_sum_power() {
                    return sys_sum_power;
                }

                public void setSys_sum_power(String sys_sum_power) {
                    this.sys_sum_power = sys_sum_power;
                }

                public String getMotor_type() {
                    return motor_type;
                }

                public void setMotor_type(String motor_type) {
                    this.motor_type = motor_type;
                }

                public String getCharging_pile_price() {
                    return charging_pile_price;
                }

                public void setCharging_pile_price(String charging_pile_price) {
                    this.charging_pile_price = charging_pile_price;
                }

                public String getBatteries_qa() {
                    return batteries_qa;
                }

                public void setBatteries_qa(String batteries_qa) {
                    this.batteries_qa = batteries_qa;
                }

                public String getHundred_power_consu() {
                    return hundred_power_consu;
                }

                public void setHundred_power_consu(String hundred_power_consu) {
                    this.hundred_power_consu = hundred_power_consu;
                }
            }

            /**
             * Section bean for "conf_engine" with upper-case keys. Some names, such as
             * CYLIBDER_NUM, are spelled as shown. Because each field name is also the JSON key,
             * changing any spelling changes which key is read.
             */
            public static class ConfEngineBean {

                private String CAR_ID;
                private String ENGINE_MODEL;
                private String ENGINE_AI_FORM;
                private String ENGINE_SUPPLY_MODE;
                private String ENGINE_FUEL_TYPE;
                private String ENGINE_GAS_GRADE;
                private String ENV_STA;
                /**
                 * Spelled as shown, so Gson reads the key "CYLIBDER_ARRANGEMENT". A JSON key
                 * spelled any other way would be skipped.
                 */
                private String CYLIBDER_ARRANGEMENT;
                private String CYLIBDER_NUM;
                private String ENGINE_SP_TE;
                private String CYLIBDER_PERVALVE_NUM;
                /**
                 * Stored separately from ENGINE_CAPACITY; neither is computed from the other, and
                 * both come straight from their own keys.
                 */
                private String ENGINE_CAPACITY_LITRE;
                private String ENGINE_CAPACITY;
                /**
                 * The several ENGINE_MAX_* fields are independent strings. No conversion between
                 * them is done here.
                 */
                private String ENGINE_MAX_HP;
                private String ENGINE_MAX_PS;
                private String ENGINE_MAX_PO;
                private String ENGINE_MAX_NS;
                private String ENGINE_MAX_NJ;
                private String CYLINDER_BODY_MATERIAL;
                private String CYLINDER_HEAD_MATERIAL;
                private String BORE;
                private String STROKE;
                private String COMPRESSION_RATIO;
                private String ADMISSION_GEAR;

                /**
                 * Returns the engine section's id copy.
                 */
                public String getCAR_ID() {
                    return CAR_ID;
                }

                public void setCAR_ID(String CAR_ID) {
                    this.CAR_ID = CAR_ID;
                }

                public String getENGINE_MODEL() {
                    return ENGINE_MODEL;
                }

                public void setENGINE_MODEL(String ENGINE_MODEL) {
                    this.ENGINE_MODEL = ENGINE_MODEL;
                }

                public String getENGINE_AI_FORM() {
                    return ENGINE_AI_FORM;
                }

                public void setENGINE_AI_FORM(String ENGINE_AI_FORM) {
                    this.ENGINE_AI_FORM = ENGINE_AI_FORM;
                }

                public String getENGINE_SUPPLY_MODE() {
                    return ENGINE_SUPPLY_MODE;
                }

                public void setENGINE_SUPPLY_MODE(String ENGINE_SUPPLY_MODE) {
                    this.ENGINE_SUPPLY_MODE = ENGINE_SUPPLY_MODE;
                }

                public String getENGINE_FUEL_TYPE() {
                    return ENGINE_FUEL_TYPE;
                }

                public void setENGINE_FUEL_TYPE(String ENGINE_FUEL_TYPE) {
                    this.ENGINE_FUEL_TYPE = ENGINE_FUEL_TYPE;
                }

                public String getENGINE_GAS_GRADE() {
                    return ENGINE_GAS_GRADE;
                }

                public void setENGINE_GAS_GRADE(String ENGINE_GAS_GRADE) {
                    this.ENGINE_GAS_GRADE = ENGINE_GAS_GRADE;
                }

                public String getENV_STA() {
                    return ENV_STA;
                }

                public void setENV_STA(String ENV_STA) {
                    this.ENV_STA = ENV_STA;
                }

                public String getCYLIBDER_ARRANGEMENT() {
                    return CYLIBDER_ARRANGEMENT;
                }

                public void setCYLIBDER_ARRANGEMENT(String CYLIBDER_ARRANGEMENT) {
                    this.CYLIBDER_ARRANGEMENT = CYLIBDER_ARRANGEMENT;
                }

                /**
                 * Returns the text as received. A caller needing a count must parse it and handle
                 * null or non-numeric text.
                 */
                public String getCYLIBDER_NUM() {
                    return CYLIBDER_NUM;
                }

                public void setCYLIBDER_NUM(String CYLIBDER_NUM) {
                    this.CYLIBDER_NUM = CYLIBDER_NUM;
                }

                public String getENGINE_SP_TE() {
                    return ENGINE_SP_TE;
                }

                public void setENGINE_SP_TE(String ENGINE_SP_TE) {
                    this.ENGINE_SP_TE = ENGINE_SP_TE;
                }

                public String getCYLIBDER_PERVALVE_NUM() {
                    return CYLIBDER_PERVALVE_NUM;
                }

                public void setCYLIBDER_PERVALVE_NUM(String CYLIBDER_PERVALVE_NUM) {
                    this.CYLIBDER_PERVALVE_NUM = CYLIBDER_PERVALVE_NUM;
                }

                public String getENGINE_CAPACITY_LITRE() {
                    return ENGINE_CAPACITY_LITRE;
                }

                public void setENGINE_CAPACITY_LITRE(String ENGINE_CAPACITY_LITRE) {
                    this.ENGINE_CAPACITY_LITRE = ENGINE_CAPACITY_LITRE;
                }

                public String getENGINE_CAPACITY() {
                    return ENGINE_CAPACITY;
                }

                public void setENGINE_CAPACITY(String ENGINE_CAPACITY) {
                    this.ENGINE_CAPACITY = ENGINE_CAPACITY;
                }

                public String getENGINE_MAX_HP() {
                    return ENGINE_MAX_HP;
                }

                public void setENGINE_MAX_HP(String ENGINE_MAX_HP) {
                    this.ENGINE_MAX_HP = ENGINE_MAX_HP;
                }

                public String getENGINE_MAX_PS() {
                    return ENGINE_MAX_PS;
                }

                public void setENGINE_MAX_PS(String ENGINE_MAX_PS) {
                    this.ENGINE_MAX_PS = ENGINE_MAX_PS;
                }

                public String getENGINE_MAX_PO() {
                    return ENGINE_MAX_PO;
                }

                public void setENGINE_MAX_PO(String ENGINE_MAX_PO) {
                    this.ENGINE_MAX_PO = ENGINE_MAX_PO;
                }

                public String getENGINE_MAX_NS() {
                    return ENGINE_MAX_NS;
                }

                public void setENGINE_MAX_NS(String ENGINE_MAX_NS) {
                    this.ENGINE_MAX_NS = ENGINE_MAX_NS;
                }

                public String getENGINE_MAX_NJ() {
                    return ENGINE_MAX_NJ;
                }

                public void setENGINE_MAX_NJ(String ENGINE_MAX_NJ) {
                    this.ENGINE_MAX_NJ = ENGINE_MAX_NJ;
                }

                public String getCYLINDER_BODY_MATERIAL() {
                    return CYLINDER_BODY_MATERIAL;
                }

                public void setCYLINDER_BODY_MATERIAL(String CYLINDER_BODY_MATERIAL) {
                    this.CYLINDER_BODY_MATERIAL = CYLINDER_BODY_MATERIAL;
                }

                public String getCYLINDER_HEAD_MATERIAL() {
                    return CYLINDER_HEAD_MATERIAL;
                }

                public void setCYLINDER_HEAD_MATERIAL(String CYLINDER_HEAD_MATERIAL) {
                    this.CYLINDER_HEAD_MATERIAL = CYLINDER_HEAD_MATERIAL;
                }

                public String getBORE() {
                    return BORE;
                }

                public void setBORE(String BORE) {
                    this.BORE = BORE;
                }

                public String getSTROKE() {
                    return STROKE;
                }

                public void setSTROKE(String STROKE) {
                    this.STROKE = STROKE;
                }

                public String getCOMPRESSION_RATIO() {
                    return COMPRESSION_RATIO;
                }

                public void setCOMPRESSION_RATIO(String COMPRESSION_RATIO) {
                    this.COMPRESSION_RATIO = COMPRESSION_RATIO;
                }

                public String getADMISSION_GEAR() {
                    return ADMISSION_GEAR;
                }

                public void setADMISSION_GEAR(String ADMISSION_GEAR) {
                    this.ADMISSION_GEAR = ADMISSION_GEAR;
                }
            }

            /**
             * Section bean for "conf_extend", a single name/value/describe/price record. Only one
             * record fits, because ConfsBean types the field as one object.
             */
            public static class ConfExtendBean {

                private String CAR_ID;
                private String name;
                private String value;
                private String describe;
                /**
                 * Lower-case key, unlike the upper-case PRICE in ConfBasicBean. The two are
                 * unrelated fields in different objects.
                 */
                private String price;

                /**
                 * Returns the extend section's id copy.
                 */
                public String getCAR_ID() {
                    return CAR_ID;
                }

                public void setCAR_ID(String CAR_ID) {
                    this.CAR_ID = CAR_ID;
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

                public String getDescribe() {
                    return describe;
                }

                public void setDescribe(String describe) {
                    this.describe = describe;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }

            /**
             * Section bean for "conf_gearbox". All three values are text, so GEAR_NUM must be
             * parsed before numeric use.
             */
            public static class ConfGearboxBean {

                private String CAR_ID;
                private String GEAR_BOX_TYPE;
                /**
                 * A JSON number such as 6 is stored as "6"; an empty string in the JSON is stored
                 * as "", not null.
                 */
                private String GEAR_NUM;
                private String SHORT_NAME;

                /**
                 * Returns the gearbox section's id copy.
                 */
                public String getCAR_ID() {
                    return CAR_ID;
                }

                public void setCAR_ID(String CAR_ID) {
                    this.CAR_ID = CAR_ID;
                }

                public String getGEAR_BOX_TYPE() {
                    return GEAR_BOX_TYPE;
                }

                public void setGEAR_BOX_TYPE(String GEAR_BOX_TYPE) {
                    this.GEAR_BOX_TYPE = GEAR_BOX_TYPE;
                }

                public String getGEAR_NUM() {
                    return GEAR_NUM;
                }

                public void setGEAR_NUM(String GEAR_NUM) {
                    this.GEAR_NUM = GEAR_NUM;
                }

                public String getSHORT_NAME() {
                    return SHORT_NAME;
                }

                public void setSHORT_NAME(String SHORT_NAME) {
                    this.SHORT_NAME = SHORT_NAME;
                }
            }

            /**
             * Section bean for "conf_glass" with upper-case keys. Field names are matched to JSON
             * keys exactly as spelled, including FONT_ELEC_WIN.
             */
            public static class ConfGlassBean {

                private String CAR_ID;
                /**
                 * Read from the key "FONT_ELEC_WIN" exactly as spelled; a differently spelled key
                 * would not fill it.
                 */
                private String FONT_ELEC_WIN;
                private String REAR_ELEC_WIN;
                private String RV_MEMORY;
                private String RV_HEAT;
                private String RV_ELEC_ADJ;
                private String RV_ELEC_FOLD;
                private String ANTI_UV;
                private String SUN_SH_PLA;
                private String AUTO_WIPER;
                private String REAR_WIPER;
                private String REAR_SIDE_SS;
                private String REAR_MID_SS;
                private String REAR_PRI_WIN;
                private String IN_ANTI_GLARE;
                private String OUT_ANTI_GLARE;
                private String PREV_CLIP_WIN;

                /**
                 * Returns the glass section's id copy.
                 */
                public String getCAR_ID() {
                    return CAR_ID;
                }

                public void setCAR_ID(String CAR_ID) {
                    this.CAR_ID = CAR_ID;
                }

                public String getFONT_ELEC_WIN() {
                    return FONT_ELEC_WIN;
                }

                public void setFONT_ELEC_WIN(String FONT_ELEC_WIN) {
                    this.FONT_ELEC_WIN = FONT_ELEC_WIN;
                }

                public String getREAR_ELEC_WIN() {
                    return REAR_ELEC_WIN;
                }

                public void setREAR_ELEC_WIN(String REAR_ELEC_WIN) {
                    this.REAR_ELEC_WIN = REAR_ELEC_WIN;
                }

                public String getRV_MEMORY() {
                    return RV_MEMORY;
                }

                public void setRV_MEMORY(String RV_MEMORY) {
                    this.RV_MEMORY = RV_MEMORY;
                }

                public String getRV_HEAT() {
                    return RV_HEAT;
                }

                public void setRV_HEAT(String RV_HEAT) {
                    this.RV_HEAT = RV_HEAT;
                }

                public String getRV_ELEC_ADJ() {
                    return RV_ELEC_ADJ;
                }

                public void setRV_ELEC_ADJ(String RV_ELEC_ADJ) {
                    this.RV_ELEC_ADJ = RV_ELEC_ADJ;
                }

                public String getRV_ELEC_FOLD() {
                    return RV_ELEC_FOLD;
                }

                public void setRV_ELEC_FOLD(String RV_ELEC_FOLD) {
                    this.RV_ELEC_FOLD = RV_ELEC_FOLD;
                }

                public String getANTI_UV() {
                    return ANTI_UV;
                }

                public void setANTI_UV(String ANTI_UV) {
                    this.ANTI_UV = ANTI_UV;
                }

                public String getSUN_SH_PLA() {
                    return SUN_SH_PLA;
                }

                public void setSUN_SH_PLA(String SUN_SH_PLA) {
                    this.SUN_SH_PLA = SUN_SH_PLA;
                }

                public String getAUTO_WIPER() {
                    return AUTO_WIPER;
                }

                public void setAUTO_WIPER(String AUTO_WIPER) {
                    this.AUTO_WIPER = AUTO_WIPER;
                }

                public String getREAR_WIPER() {
                    return REAR_WIPER;
                }

                public void setREAR_WIPER(String REAR_WIPER) {
                    this.REAR_WIPER = REAR_WIPER;
                }

                public String getREAR_SIDE_SS() {
                    return REAR_SIDE_SS;
                }

                public void setREAR_SIDE_SS(String REAR_SIDE_SS) {
                    this.REAR_SIDE_SS = REAR_SIDE_SS;
                }

                public String getREAR_MID_SS() {
                    return REAR_MID_SS;
                }

                public void setREAR_MID_SS(String REAR_MID_SS) {
                    this.REAR_MID_SS = REAR_MID_SS;
                }

                public String getREAR_PRI_WIN() {
                    return REAR_PRI_WIN;
                }

                public void setREAR_PRI_WIN(String REAR_PRI_WIN) {
                    this.REAR_PRI_WIN = REAR_PRI_WIN;
                }

                public String getIN_ANTI_GLARE() {
                    return IN_ANTI_GLARE;
                }

                public void setIN_ANTI_GLARE(String IN_ANTI_GLARE) {
                    this.IN_ANTI_GLARE = IN_ANTI_GLARE;
                }

                public String getOUT_ANTI_GLARE() {
                    return OUT_ANTI_GLARE;
                }

                public void setOUT_ANTI_GLARE(String OUT_ANTI_GLARE) {
                    this.OUT_ANTI_GLARE = OUT_ANTI_GLARE;
                }

                public String getPREV_CLIP_WIN() {
                    return PREV_CLIP_WIN;
                }

                public void setPREV_CLIP_WIN(String PREV_CLIP_WIN) {
                    this.PREV_CLIP_WIN = PREV_CLIP_WIN;
                }
            }

            /**
             * Section bean for "conf_in". Most keys are upper-case, but remember_steel and
             * led_dashboard use lower-case keys, so case must be preserved for each field
             * individually.
             */
            public static class ConfInBean {

                private String CAR_ID;
                private String ADJ_STEEL_ELEC;
                private String DRI_COM_DIS;
                private String HUD;
                private String HEAT_STEEL;
                private String REV_VIDEO;
                private String ADJ_STEER;
                private String REAR_PARK_RAD;
                private String FRONT_PARK_RAD;
                private String LEA_STEER;
                private String CRUISE_CON;
                private String MULT_STEEL;
                private String SHIFT_STEEL;
                /**
                 * Lower-case key; the upper-case neighbours do not change how this one is matched.
                 */
                private String remember_steel;
                private String led_dashboard;

                /**
                 * Returns the in section's id copy.
                 */
                public String getCAR_ID() {
                    return CAR_ID;
                }

                public void setCAR_ID(String CAR_ID) {
                    this.CAR_ID = CAR_ID;
                }

                public String getADJ_STEEL_ELEC() {
                    return ADJ_STEEL_ELEC;
                }

                public void setADJ_STEEL_ELEC(String ADJ_STEEL_ELEC) {
                    this.ADJ_STEEL_ELEC = ADJ_STEEL_ELEC;
                }

                public String getDRI_COM_DIS() {
                    return DRI_COM_DIS;
                }

                public void setDRI_COM_DIS(String DRI_COM_DIS) {
                    this.DRI_COM_DIS = DRI_COM_DIS;
                }

                public String getHUD() {
                    return HUD;
                }

                public void setHUD(String HUD) {
                    this.HUD = HUD;
                }

                public String getHEAT_STEEL() {
                    return HEAT_STEEL;
                }

                public void setHEAT_STEEL(String HEAT_STEEL) {
                    this.HEAT_STEEL = HEAT_STEEL;
                }

                public String getREV_VIDEO() {
                    return REV_VIDEO;
                }

                public void setREV_VIDEO(String REV_VIDEO) {
                    this.REV_VIDEO = REV_VIDEO;
                }

                public String getADJ_STEER() {
                    return ADJ_STEER;
                }

                public void setADJ_STEER(String ADJ_STEER) {
                    this.ADJ_STEER = ADJ_STEER;
                }

                public String getREAR_PARK_RAD() {
                    return REAR_PARK_RAD;
                }

                public void setREAR_PARK_RAD(String REAR_PARK_RAD) {
                    this.REAR_PARK_RAD = REAR_PARK_RAD;
                }

                public String getFRONT_PARK_RAD() {
                    return FRONT_PARK_RAD;
                }

                public void setFRONT_PARK_RAD(String FRONT_PARK_RAD) {
                    this.FRONT_PARK_RAD = FRONT_PARK_RAD;
                }

                public String getLEA_STEER() {
                    return LEA_STEER;
                }

                public void setLEA_STEER(String LEA_STEER) {
                    this.LEA_STEER = LEA_STEER;
                }

                public String getCRUISE_CON() {
                    return CRUISE_CON;
                }

                public void setCRUISE_CON(String CRUISE_CON) {
                    this.CRUISE_CON = CRUISE_CON;
                }

                public String getMULT_STEEL() {
                    return MULT_STEEL;
                }

                public void setMULT_STEEL(String MULT_STEEL) {
                    this.MULT_STEEL = MULT_STEEL;
                }

                public String getSHIFT_STEEL() {
                    return SHIFT_STEEL;
                }

                public void setSHIFT_STEEL(String SHIFT_STEEL) {
                    this.SHIFT_STEEL = SHIFT_STEEL;
                }

                public String getRemember_steel() {
                    return remember_steel;
                }

                public void setRemember_steel(String remember_steel) {
                    this.remember_steel = remember_steel;
                }

                public String getLed_dashboard() {
                    return led_dashboard;
                }

                public void setLed_dashboard(String led_dashboard) {
                    this.led_dashboard = led_dashboard;
                }
            }

            /**
             * Section bean for "conf_light". It is the only section with fields typed Object, so
             * their runtime type follows whatever JSON the server sends.
             */
            public static class ConfLightBean {

                private String CAR_ID;
                /**
                 * Typed Object, so Gson accepts any JSON shape here. A string arrives as String, a
                 * number as Double (1 becomes 1.0), a boolean as Boolean, an object as a map and
                 * an array as a list.
                 */
                private Object LED;
                /**
                 * Same dynamic typing as LED. A caller converting it with String.valueOf would see
                 * "1.0" for a JSON 1, not "1".
                 */
                private Object HID;
                private String AUTO_HL;
                private String FRONT_FOG;
                private String DAY_RUN;
                private String AIR_LIGHT;
                private String HL_ADJ;
                private String STEER_HL;
                private String STEER_AUX;
                private String HL_WASH;
                /**
                 * Lower-case keys for the three beam fields, unlike the upper-case keys above
                 * them.
                 */
                private String high_beams;
                private String dipped_beams;
                private String auto_beams;

                /**
                 * Accessor placed before the CAR_ID accessor. Member order has no effect on
                 * behaviour.
                 */
                public String getHigh_beams() {
                    return high_beams;
                }

                public void setHigh_beams(String high_beams) {
                    this.high_beams = high_beams;
                }

                public String getDipped_beams() {
                    return dipped_beams;
                }

                public void setDipped_beams(String dipped_beams) {
                    this.dipped_beams = dipped_beams;
                }

                public String getAuto_beams() {
                    return auto_beams;
                }

                public void setAuto_beams(String auto_beams) {
                    this.auto_beams = auto_beams;
                }

                /**
                 * Returns the light section's id copy.
                 */
                public String getCAR_ID() {
                    return CAR_ID;
                }

                public void setCAR_ID(String CAR_ID) {
                    this.CAR_ID = CAR_ID;
                }

                /**
                 * Returns the stored Object as-is. Callers must check its type with instanceof
                 * before casting, because the JSON decides whether it is a String, Double,
                 * Boolean, map or list.
                 */
                public Object getLED() {
                    return LED;
                }

                /**
                 * Accepts any object, so a caller can store a type that the JSON never produces.
                 * Later readers must still check the type.
                 */
                public void setLED(Object LED) {
                    this.LED = LED;
                }

                public Object getHID() {
                    return HID;
                }

                public void setHID(Object HID) {
                    this.HID = HID;
                }

                public String getAUTO_HL() {
                    return AUTO_HL;
                }

                public void setAUTO_HL(String AUTO_HL) {
                    this.AUTO_HL = AUTO_HL;
                }

                public String getFRONT_FOG() {
                    return FRONT_FOG;
                }

                public void setFRONT_FOG(String FRONT_FOG) {
                    this.FRONT_FOG = FRONT_FOG;
                }

                public String getDAY_RUN() {
                    return DAY_RUN;
                }

                public void setDAY_RUN(String DAY_RUN) {
                    this.DAY_RUN = DAY_RUN;
                }

                public String getAIR_LIGHT() {
                    return AIR_LIGHT;
                }

                public void setAIR_LIGHT(String AIR_LIGHT) {
                    this.AIR_LIGHT = AIR_LIGHT;
                }

                public String getHL_ADJ() {
                    return HL_ADJ;
                }

                public void setHL_ADJ(String HL_ADJ) {
                    this.HL_ADJ = HL_ADJ;
                }

                public String getSTEER_HL() {
                    return STEER_HL;
                }

                public void setSTEER_HL(String STEER_HL) {
                    this.STEER_HL = STEER_HL;
                }

                public String getSTEER_AUX() {
                    return STEER_AUX;
                }

                public void setSTEER_AUX(String STEER_AUX) {
                    this.STEER_AUX = STEER_AUX;
                }

                public String getHL_WASH() {
                    return HL_WASH;
                }

                public void setHL_WASH(String HL_WASH) {
                    this.HL_WASH = HL_WASH;
                }
            }

            /**
             * Section bean for "conf_media" with upper-case text keys. It has its own CD field,
             * unrelated to the one in ConfBodyBean.
             */
            public static class ConfMediaBean {

                private String CAR_ID;
                private String GPS;
                private String CTV;
                private String MSYS;
                private String OMI;
                private String POWER;
                /**
                 * Filled from this section's "CD" key only; the body section's CD is a separate
                 * value.
                 */
                private String CD;
                private String AUDIO_NUM;
                private String AUDIO_BRAND;
                private String BSC;
                private String CCSC;
                private String BLCP;
                private String LOS;

                /**
                 * Returns the media section's id copy.
                 */
                public String getCAR_ID() {
                    return CAR_ID;
                }

                public void setCAR_ID(String CAR_ID) {
                    this.CAR_ID = CAR_ID;
                }

                public String getGPS() {
                    return GPS;
                }

                public void setGPS(String GPS) {
                    this.GPS = GPS;
                }

                public String getCTV() {
                    return CTV;
                }

                public void setCTV(String CTV) {
                    this.CTV = CTV;
                }

                public String getMSYS() {
                    return MSYS;
                }

                public void setMSYS(String MSYS) {
                    this.MSYS = MSYS;
                }

                public String getOMI() {
                    return OMI;
                }

                public void setOMI(String OMI) {
                    this.OMI = OMI;
                }

                public String getPOWER() {
                    return POWER;
                }

                public void setPOWER(String POWER) {
                    this.POWER = POWER;
                }

                public String getCD() {
                    return CD;
                }

                public void setCD(String CD) {
                    this.CD = CD;
                }

                public String getAUDIO_NUM() {
                    return AUDIO_NUM;
                }

                public void setAUDIO_NUM(String AUDIO_NUM) {
                    this.AUDIO_NUM = AUDIO_NUM;
                }

                public String getAUDIO_BRAND() {
                    return AUDIO_BRAND;
                }

                public void setAUDIO_BRAND(String AUDIO_BRAND) {
                    this.AUDIO_BRAND = AUDIO_BRAND;
                }

                public String getBSC() {
                    return BSC;
                }

                public void setBSC(String BSC) {
                    this.BSC = BSC;
                }

                public String getCCSC() {
                    return CCSC;
                }

                public void setCCSC(String CCSC) {
                    this.CCSC = CCSC;
                }

                public String getBLCP() {
                    return BLCP;
                }

                public void setBLCP(String BLCP) {
                    this.BLCP = BLCP;
                }

                public String getLOS() {
                    return LOS;
                }

                public void setLOS(String LOS) {
                    this.LOS = LOS;
                }
            }

            /**
             * Section bean for "conf_oper", whose values are all text read from upper-case keys of
             * the same name.
             */
            public static class ConfOperBean {

                private String CAR_ID;
                private String ABS;
                private String EBD;
                private String BRAKE_ASSIST;
                private String TRAC_CON;
                private String VARI_SUSPEN;
                private String AIR_SUSPEN;
                /**
                 * Filled from this section's "AUTO_PARK" key; ConfTechBean has its own, separately
                 * filled AUTO_PARK.
                 */
                private String AUTO_PARK;
                private String VARI_STEER_RATIO;
                private String REAR_AXLE_LIMIT;
                private String FRONT_AXLE_LIMIT;
                private String MID_AXLE_LIMIT;
                private String HS_ASSIST_CON;
                private String STEEP_DROP;
                private String STAB_CON;

                /**
                 * Returns the oper section's id copy.
                 */
                public String getCAR_ID() {
                    return CAR_ID;
                }

                public void setCAR_ID(String CAR_ID) {
                    this.CAR_ID = CAR_ID;
                }

                public String getABS() {
                    return ABS;
                }

                public void setABS(String ABS) {
                    this.ABS = ABS;
                }

                public String getEBD() {
                    return EBD;
                }

                public void setEBD(String EBD) {
                    this.EBD = EBD;
                }

                public String getBRAKE_ASSIST() {
                    return BRAKE_ASSIST;
                }

                public void setBRAKE_ASSIST(String BRAKE_ASSIST) {
                    this.BRAKE_ASSIST = BRAKE_ASSIST;
                }

                public String getTRAC_CON() {
                    return TRAC_CON;
                }

                public void setTRAC_CON(String TRAC_CON) {
                    this.TRAC_CON = TRAC_CON;
                }

                public String getVARI_SUSPEN() {
                    return VARI_SUSPEN;
                }

                public void setVARI_SUSPEN(String VARI_SUSPEN) {
                    this.VARI_SUSPEN = VARI_SUSPEN;
                }

                public String getAIR_SUSPEN() {
                    return AIR_SUSPEN;
                }

                public void setAIR_SUSPEN(String AIR_SUSPEN) {
                    this.AIR_SUSPEN = AIR_SUSPEN;
                }

                public String getAUTO_PARK() {
                    return AUTO_PARK;
                }

                /**
                 * The parameter name differs in case from the field, so the plain assignment
                 * targets the field without needing this. Renaming the parameter to AUTO_PARK
                 * would make it shadow the field, and the assignment would then only set the
                 * parameter.
                 */
                public void setAUTO_PARK(String aUTO_PARK) {
                    AUTO_PARK = aUTO_PARK;
                }

                public String getVARI_STEER_RATIO() {
                    return VARI_STEER_RATIO;
                }

                public void setVARI_STEER_RATIO(String VARI_STEER_RATIO) {
                    this.VARI_STEER_RATIO = VARI_STEER_RATIO;
                }

                public String getREAR_AXLE_LIMIT() {
                    return REAR_AXLE_LIMIT;
                }

                public void setREAR_AXLE_LIMIT(String REAR_AXLE_LIMIT) {
                    this.REAR_AXLE_LIMIT = REAR_AXLE_LIMIT;
                }

                public String getFRONT_AXLE_LIMIT() {
                    return FRONT_AXLE_LIMIT;
                }

                public void setFRONT_AXLE_LIMIT(String FRONT_AXLE_LIMIT) {
                    this.FRONT_AXLE_LIMIT = FRONT_AXLE_LIMIT;
                }

                public String getMID_AXLE_LIMIT() {
                    return MID_AXLE_LIMIT;
                }

                public void setMID_AXLE_LIMIT(String MID_AXLE_LIMIT) {
                    this.MID_AXLE_LIMIT = MID_AXLE_LIMIT;
                }

                public String getHS_ASSIST_CON() {
                    return HS_ASSIST_CON;
                }

                public void setHS_ASSIST_CON(String HS_ASSIST_CON) {
                    this.HS_ASSIST_CON = HS_ASSIST_CON;
                }

                public String getSTEEP_DROP() {
                    return STEEP_DROP;
                }

                public void setSTEEP_DROP(String STEEP_DROP) {
                    this.STEEP_DROP = STEEP_DROP;
                }

                public String getSTAB_CON() {
                    return STAB_CON;
                }

                public void setSTAB_CON(String STAB_CON) {
                    this.STAB_CON = STAB_CON;
                }
            }

            /**
             * Section bean for "conf_outside". All keys are upper-case except roof_rack, which
             * must match a lower-case key.
             */
            public static class ConfOutsideBean {

                private String CAR_ID;
                private String SENSE_BACKUP;
                private String ELEC_BACKUP;
                private String ALUM_WHEEL;
                private String SLID_DOOR;
                private String ELEC_DOOR_PULL;
                private String ELEC_SKY;
                private String PAN_SKY;
                private String SPORT_APP;
                /**
                 * Lower-case key, so an upper-case "ROOF_RACK" in the JSON would be skipped.
                 */
                private String roof_rack;

                /**
                 * Returns the outside section's id copy.
                 */
                public String getCAR_ID() {
                    return CAR_ID;
                }

                public void setCAR_ID(String CAR_ID) {
                    this.CAR_ID = CAR_ID;
                }

                public String getSENSE_BACKUP() {
                    return SENSE_BACKUP;
                }

                public void setSENSE_BACKUP(String SENSE_BACKUP) {
                    this.SENSE_BACKUP = SENSE_BACKUP;
                }

                public String getELEC_BACKUP() {
                    return ELEC_BACKUP;
                }

                public void setELEC_BACKUP(String ELEC_BACKUP) {
                    this.ELEC_BACKUP = ELEC_BACKUP;
                }

                public String getALUM_WHEEL() {
                    return ALUM_WHEEL;
                }

                public void setALUM_WHEEL(String ALUM_WHEEL) {
                    this.ALUM_WHEEL = ALUM_WHEEL;
                }

                public String getSLID_DOOR() {
                    return SLID_DOOR;
                }

                public void setSLID_DOOR(String SLID_DOOR) {
                    this.SLID_DOOR = SLID_DOOR;
                }

                public String getELEC_DOOR_PULL() {
                    return ELEC_DOOR_PULL;
                }

                public void setELEC_DOOR_PULL(String ELEC_DOOR_PULL) {
                    this.ELEC_DOOR_PULL = ELEC_DOOR_PULL;
                }

                public String getELEC_SKY() {
                    return ELEC_SKY;
                }

                public void setELEC_SKY(String ELEC_SKY) {
                    this.ELEC_SKY = ELEC_SKY;
                }

                public String getPAN_SKY() {
                    return PAN_SKY;
                }

                public void setPAN_SKY(String PAN_SKY) {
                    this.PAN_SKY = PAN_SKY;
                }

                public String getSPORT_APP() {
                    return SPORT_APP;
                }

                public void setSPORT_APP(String SPORT_APP) {
                    this.SPORT_APP = SPORT_APP;
                }

                public String getRoof_rack() {
                    return roof_rack;
                }

                public void setRoof_rack(String roof_rack) {
                    this.roof_rack = roof_rack;
                }
            }

            /**
             * Section bean for "conf_safe" with upper-case text keys, each defaulting to null when
             * absent.
             */
            public static class ConfSafeBean {

                private String CAR_ID;
                private String MAIN_DRIVER_AIRBAG;
                private String CO_DRIVER_AIRBAG;
                private String FRONT_SIDE_AIRBAG;
                private String FRONT_HEAD_AIRBAG;
                private String REAR_SIDE_AIRBAG;
                private String REAR_HEAD_AIRBAG;
                private String KNEE_AIRBAG;
                private String NO_SEATBELT_WARN;
                private String CAR_LOCK;
                private String REMOTE_KEY;
                private String NOKEY_START;
                private String NOKEY_ENTRY;
                private String ENGINE_ELEC_SEC;
                /**
                 * Stored as text; the code imposes no format on it.
                 */
                private String TPMS;
                private String ISOFIX;
                private String RSC;

                /**
                 * Returns the safe section's id copy.
                 */
                public String getCAR_ID() {
                    return CAR_ID;
                }

                public void setCAR_ID(String CAR_ID) {
                    this.CAR_ID = CAR_ID;
                }

                public String getMAIN_DRIVER_AIRBAG() {
                    return MAIN_DRIVER_AIRBAG;
                }

                public void setMAIN_DRIVER_AIRBAG(String MAIN_DRIVER_AIRBAG) {
                    this.MAIN_DRIVER_AIRBAG = MAIN_DRIVER_AIRBAG;
                }

                public String getCO_DRIVER_AIRBAG() {
                    return CO_DRIVER_AIRBAG;
                }

                public void setCO_DRIVER_AIRBAG(String CO_DRIVER_AIRBAG) {
                    this.CO_DRIVER_AIRBAG = CO_DRIVER_AIRBAG;
                }

                public String getFRONT_SIDE_AIRBAG() {
                    return FRONT_SIDE_AIRBAG;
                }

                public void setFRONT_SIDE_AIRBAG(String FRONT_SIDE_AIRBAG) {
                    this.FRONT_SIDE_AIRBAG = FRONT_SIDE_AIRBAG;
                }

                public String getFRONT_HEAD_AIRBAG() {
                    return FRONT_HEAD_AIRBAG;
                }

                public void setFRONT_HEAD_AIRBAG(String FRONT_HEAD_AIRBAG) {
                    this.FRONT_HEAD_AIRBAG = FRONT_HEAD_AIRBAG;
                }

                public String getREAR_SIDE_AIRBAG() {
                    return REAR_SIDE_AIRBAG;
                }

                public void setREAR_SIDE_AIRBAG(String REAR_SIDE_AIRBAG) {
                    this.REAR_SIDE_AIRBAG = REAR_SIDE_AIRBAG;
                }

                public String getREAR_HEAD_AIRBAG() {
                    return REAR_HEAD_AIRBAG;
                }

                public void setREAR_HEAD_AIRBAG(String REAR_HEAD_AIRBAG) {
                    this.REAR_HEAD_AIRBAG = REAR_HEAD_AIRBAG;
                }

                public String getKNEE_AIRBAG() {
                    return KNEE_AIRBAG;
                }

                public void setKNEE_AIRBAG(String KNEE_AIRBAG) {
                    this.KNEE_AIRBAG = KNEE_AIRBAG;
                }

                public String getNO_SEATBELT_WARN() {
                    return NO_SEATBELT_WARN;
                }

                public void setNO_SEATBELT_WARN(String NO_SEATBELT_WARN) {
                    this.NO_SEATBELT_WARN = NO_SEATBELT_WARN;
                }

                public String getCAR_LOCK() {
                    return CAR_LOCK;
                }

                public void setCAR_LOCK(String CAR_LOCK) {
                    this.CAR_LOCK = CAR_LOCK;
                }

                public String getREMOTE_KEY() {
                    return REMOTE_KEY;
                }

                public void setREMOTE_KEY(String REMOTE_KEY) {
                    this.REMOTE_KEY = REMOTE_KEY;
                }

                public String getNOKEY_START() {
                    return NOKEY_START;
                }

                public void setNOKEY_START(String NOKEY_START) {
                    this.NOKEY_START = NOKEY_START;
                }

                public String getNOKEY_ENTRY() {
                    return NOKEY_ENTRY;
                }

                public void setNOKEY_ENTRY(String NOKEY_ENTRY) {
                    this.NOKEY_ENTRY = NOKEY_ENTRY;
                }

                public String getENGINE_ELEC_SEC() {
                    return ENGINE_ELEC_SEC;
                }

                public void setENGINE_ELEC_SEC(String ENGINE_ELEC_SEC) {
                    this.ENGINE_ELEC_SEC = ENGINE_ELEC_SEC;
                }

                public String getTPMS() {
                    return TPMS;
                }

                public void setTPMS(String TPMS) {
                    this.TPMS = TPMS;
                }

                public String getISOFIX() {
                    return ISOFIX;
                }

                public void setISOFIX(String ISOFIX) {
                    this.ISOFIX = ISOFIX;
                }

                public String getRSC() {
                    return RSC;
                }

                public void setRSC(String RSC) {
                    this.RSC = RSC;
                }
            }

            /**
             * Section bean for "conf_seat", with text values read from upper-case keys identical
             * to the field names.
             */
            public static class ConfSeatBean {

                private String CAR_ID;
                private String SPORT;
                private String MAIN_ELEC_ADJ;
                private String HEI_ADJ;
                private String LUM_ADJ;
                private String SEC_BACK_ANG_ADJ;
                private String SEC_MOV_ADJ;
                private String AUX_ELEC_ADJ;
                /**
                 * Text value; any yes/no or count meaning is left for the caller to interpret.
                 */
                private String THIRD_ROW;
                private String REAR_CENT_RAIL;
                private String ELEC_MEMORY;
                private String SHO_ADJ;
                private String REAR_ELEC_ADJ;
                private String REAR_REC_WAY;
                private String FRONT_CENT_RAIL;
                private String FRONT_VENT;
                private String REAR_VENT;
                private String LEA;
                private String FRONT_HEAT;
                private String REAR_HEAT;
                private String FRONT_MASS;
                private String REAR_MASS;
                private String REAR_RACK;

                /**
                 * Returns the seat section's id copy.
                 */
                public String getCAR_ID() {
                    return CAR_ID;
                }

                public void setCAR_ID(String CAR_ID) {
                    this.CAR_ID = CAR_ID;
                }

                public String getSPORT() {
                    return SPORT;
                }

                public void setSPORT(String SPORT) {
                    this.SPORT = SPORT;
                }

                public String getMAIN_ELEC_ADJ() {
                    return MAIN_ELEC_ADJ;
                }

                public void setMAIN_ELEC_ADJ(String MAIN_ELEC_ADJ) {
                    this.MAIN_ELEC_ADJ = MAIN_ELEC_ADJ;
                }

                public String getHEI_ADJ() {
                    return HEI_ADJ;
                }

                public void setHEI_ADJ(String HEI_ADJ) {
                    this.HEI_ADJ = HEI_ADJ;
                }

                public String getLUM_ADJ() {
                    return LUM_ADJ;
                }

                public void setLUM_ADJ(String LUM_ADJ) {
                    this.LUM_ADJ = LUM_ADJ;
                }

                public String getSEC_BACK_ANG_ADJ() {
                    return SEC_BACK_ANG_ADJ;
                }

                public void setSEC_BACK_ANG_ADJ(String SEC_BACK_ANG_ADJ) {
                    this.SEC_BACK_ANG_ADJ = SEC_BACK_ANG_ADJ;
                }

                public String getSEC_MOV_ADJ() {
                    return SEC_MOV_ADJ;
                }

                public void setSEC_MOV_ADJ(String SEC_MOV_ADJ) {
                    this.SEC_MOV_ADJ = SEC_MOV_ADJ;
                }

                public String getAUX_ELEC_ADJ() {
                    return AUX_ELEC_ADJ;
                }

                public void setAUX_ELEC_ADJ(String AUX_ELEC_ADJ) {
                    this.AUX_ELEC_ADJ = AUX_ELEC_ADJ;
                }

                public String getTHIRD_ROW() {
                    return THIRD_ROW;
                }

                public void setTHIRD_ROW(String THIRD_ROW) {
                    this.THIRD_ROW = THIRD_ROW;
                }

                public String getREAR_CENT_RAIL() {
                    return REAR_CENT_RAIL;
                }

                public void setREAR_CENT_RAIL(String REAR_CENT_RAIL) {
                    this.REAR_CENT_RAIL = REAR_CENT_RAIL;
                }

                public String getELEC_MEMORY() {
                    return ELEC_MEMORY;
                }

                public void setELEC_MEMORY(String ELEC_MEMORY) {
                    this.ELEC_MEMORY = ELEC_MEMORY;
                }

                public String getSHO_ADJ() {
                    return SHO_ADJ;
                }

                public void setSHO_ADJ(String SHO_ADJ) {
                    this.SHO_ADJ = SHO_ADJ;
                }

                public String getREAR_ELEC_ADJ() {
                    return REAR_ELEC_ADJ;
                }

                public void setREAR_ELEC_ADJ(String REAR_ELEC_ADJ) {
                    this.REAR_ELEC_ADJ = REAR_ELEC_ADJ;
                }

                public String getREAR_REC_WAY() {
                    return REAR_REC_WAY;
                }

                public void setREAR_REC_WAY(String REAR_REC_WAY) {
                    this.REAR_REC_WAY = REAR_REC_WAY;
                }

                public String getFRONT_CENT_RAIL() {
                    return FRONT_CENT_RAIL;
                }

                public void setFRONT_CENT_RAIL(String FRONT_CENT_RAIL) {
                    this.FRONT_CENT_RAIL = FRONT_CENT_RAIL;
                }

                public String getFRONT_VENT() {
                    return FRONT_VENT;
                }

                public void setFRONT_VENT(String FRONT_VENT) {
                    this.FRONT_VENT = FRONT_VENT;
                }

                public String getREAR_VENT() {
                    return REAR_VENT;
                }

                public void setREAR_VENT(String REAR_VENT) {
                    this.REAR_VENT = REAR_VENT;
                }

                public String getLEA() {
                    return LEA;
                }

                public void setLEA(String LEA) {
                    this.LEA = LEA;
                }

                public String getFRONT_HEAT() {
                    return FRONT_HEAT;
                }

                public void setFRONT_HEAT(String FRONT_HEAT) {
                    this.FRONT_HEAT = FRONT_HEAT;
                }

                public String getREAR_HEAT() {
                    return REAR_HEAT;
                }

                public void setREAR_HEAT(String REAR_HEAT) {
                    this.REAR_HEAT = REAR_HEAT;
                }

                public String getFRONT_MASS() {
                    return FRONT_MASS;
                }

                public void setFRONT_MASS(String FRONT_MASS) {
                    this.FRONT_MASS = FRONT_MASS;
                }

                public String getREAR_MASS() {
                    return REAR_MASS;
                }

                public void setREAR_MASS(String REAR_MASS) {
                    this.REAR_MASS = REAR_MASS;
                }

                public String getREAR_RACK() {
                    return REAR_RACK;
                }

                public void setREAR_RACK(String REAR_RACK) {
                    this.REAR_RACK = REAR_RACK;
                }
            }

            /**
             * Section bean for "conf_tech", the last configuration section. Its colour fields are
             * plain strings and are separate from the ConfColorBean section.
             */
            public static class ConfTechBean {

                private String CAR_ID;
                private String ACTIVE_SAFE;
                private String ACTIVE_STEER;
                private String ADA_CRU;
                private String LANE_DEP_WARN;
                private String ENGINE_SS;
                /**
                 * Independent of ConfOperBean's AUTO_PARK. Each is filled only from the key inside
                 * its own section object.
                 */
                private String AUTO_PARK;
                private String PAN_CAMERA;
                private String NIGHT_VISION;
                private String SPL_LCD;
                private String AUXILIARY;
                /**
                 * Text colour values from this section only. They are not merged with or checked
                 * against ConfColorBean.
                 */
                private String IN_COLOR;
                private String OUT_COLOR;

                /**
                 * Returns the tech section's id copy.
                 */
                public String getCAR_ID() {
                    return CAR_ID;
                }

                public void setCAR_ID(String CAR_ID) {
                    this.CAR_ID = CAR_ID;
                }

                public String getACTIVE_SAFE() {
                    return ACTIVE_SAFE;
                }

                public void setACTIVE_SAFE(String ACTIVE_SAFE) {
                    this.ACTIVE_SAFE = ACTIVE_SAFE;
                }

                public String getACTIVE_STEER() {
                    return ACTIVE_STEER;
                }

                public void setACTIVE_STEER(String ACTIVE_STEER) {
                    this.ACTIVE_STEER = ACTIVE_STEER;
                }

                public String getADA_CRU() {
                    return ADA_CRU;
                }

                public void setADA_CRU(String ADA_CRU) {
                    this.ADA_CRU = ADA_CRU;
                }

                public String getLANE_DEP_WARN() {
                    return LANE_DEP_WARN;
                }

                public void setLANE_DEP_WARN(String LANE_DEP_WARN) {
                    this.LANE_DEP_WARN = LANE_DEP_WARN;
                }

                public String getENGINE_SS() {
                    return ENGINE_SS;
                }

                public void setENGINE_SS(String ENGINE_SS) {
                    this.ENGINE_SS = ENGINE_SS;
                }

                /**
                 * Returns this section's AUTO_PARK, not the oper section's value of the same name.
                 */
                public String getAUTO_PARK() {
                    return AUTO_PARK;
                }

                public void setAUTO_PARK(String AUTO_PARK) {
                    this.AUTO_PARK = AUTO_PARK;
                }

                public String getPAN_CAMERA() {
                    return PAN_CAMERA;
                }

                public void setPAN_CAMERA(String PAN_CAMERA) {
                    this.PAN_CAMERA = PAN_CAMERA;
                }

                public String getNIGHT_VISION() {
                    return NIGHT_VISION;
                }

                public void setNIGHT_VISION(String NIGHT_VISION) {
                    this.NIGHT_VISION = NIGHT_VISION;
                }

                public String getSPL_LCD() {
                    return SPL_LCD;
                }

                public void setSPL_LCD(String SPL_LCD) {
                    this.SPL_LCD = SPL_LCD;
                }

                public String getAUXILIARY() {
                    return AUXILIARY;
                }

                public void setAUXILIARY(String AUXILIARY) {
                    this.AUXILIARY = AUXILIARY;
                }

                public String getIN_COLOR() {
                    return IN_COLOR;
                }

                public void setIN_COLOR(String IN_COLOR) {
                    this.IN_COLOR = IN_COLOR;
                }

                public String getOUT_COLOR() {
                    return OUT_COLOR;
                }

                public void setOUT_COLOR(String OUT_COLOR) {
                    this.OUT_COLOR = OUT_COLOR;
                }
            }
        }
    }
}
