/*
 * Groups four parts, a BusinessInsurance, a CarModel, a Loan and a MustCost, each with plain
 * getters and setters and no checks on set. Two parts compute totals. BusinessInsurance.count adds
 * only the items whose flags are on in a string-keyed map, and MustCost.count adds all of its
 * charges; both count an absent nested object as 0. The small nested classes each pair a string
 * with an int amount, and these totals read them through their getters. Loan only stores figures
 * and computes nothing.
 */
package com.syratix.chechengwang.bean;

import android.support.v4.util.ArrayMap;

/**
 * Any of the four parts can be null until its setter runs; the getters return them as stored.
 */
public class LoanInfo {
    private BusinessInsurance businessInsurance;
    private CarModel carModel;
    private Loan loan;
    private MustCost mustCost;

    public BusinessInsurance getBusinessInsurance() {
        return businessInsurance;
    }

    public CarModel getCarModel() {
        return carModel;
    }

    public Loan getLoan() {
        return loan;
    }

    public MustCost getMustCost() {
        return mustCost;
    }

    public void setBusinessInsurance(BusinessInsurance businessInsurance) {
        this.businessInsurance = businessInsurance;
    }

    public void setCarModel(CarModel carModel) {
        this.carModel = carModel;
    }

    public void setLoan(Loan loan) {
        this.loan = loan;
    }

    public void setMustCost(MustCost mustCost) {
        this.mustCost = mustCost;
    }

    /**
     * A string label with an int amount; MustCost.count adds the amount and ignores the label.
     */
    public static class LoanItemInfo {

        private String name;
        private int value;

        public LoanItemInfo(String name, int value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * BusinessInsurance.count reads only price from this object. The constructor takes the string
     * first, then the price.
     */
    public static class Cheshenrenyuanzeren {
        private int price;
        private String renyuan;

        public Cheshenrenyuanzeren(String renyuan, int price) {
            this.renyuan = renyuan;
            this.price = price;
        }

        public int getPrice() {
            return price;
        }

        public String getRenyuan() {
            return renyuan;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setRenyuan(String renyuan) {
            this.renyuan = renyuan;
        }
    }

    /**
     * Pairs a name with an int price; count uses only the price.
     */
    public static class Boli {
        private String name;
        private int price;

        public Boli(String name, int price) {
            this.name = name;
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }

    /**
     * Same shape as Disanzhe: the constructor takes peifu and then huafei, and count adds only
     * huafei.
     */
    public static class CheShenHuahen {
        private int huafei;
        private String peifu;

        public CheShenHuahen(String peifu, int huafei) {
            this.peifu = peifu;
            this.huafei = huafei;
        }

        public int getHuafei() {
            return huafei;
        }

        public String getPeifu() {
            return peifu;
        }

        public void setHuafei(int huafei) {
            this.huafei = huafei;
        }

        public void setPeifu(String peifu) {
            this.peifu = peifu;
        }
    }

    /**
     * count reads only huafei from this object, under the key dsz.
     */
    public static class Disanzhe {
        private int huafei;
        private String peifu;

        public Disanzhe(String peifu, int huafei) {
            this.peifu = peifu;
            this.huafei = huafei;
        }

        public int getHuafei() {
            return huafei;
        }

        public String getPeifu() {
            return peifu;
        }

        public void setHuafei(int huafei) {
            this.huafei = huafei;
        }

        public void setPeifu(String peifu) {
            this.peifu = peifu;
        }
    }

    /**
     * Holds five float amounts and four nested items. Primitive floats default to 0, so an unset
     * one adds nothing to count, while a nested item may be null and is guarded there.
     */
    public static class BusinessInsurance {
        private Boli bolidanduposuixian;
        private float bujimianpei;
        private float cheliangsunshixian;
        private Cheshenrenyuanzeren cheshangrenyuan;
        private CheShenHuahen cheshenhuahen;
        private Disanzhe disanzhe;
        private float quancheqiangdaoxian;
        private float wuguozeren;
        private float ziranxian;
        /**
         * Sums the amount of each item whose flag in bs is true, over nine fixed keys. bs must be
         * non-null and must hold a non-null Boolean for all nine keys, because each get result is
         * unboxed by the if; a missing key gives null, which throws NullPointerException. Example:
         * dsz true with disanzhe huafei 1200, clssx true with cheliangsunshixian 3000.5, bjmp true
         * with bujimianpei 400, and all others false gives 1200 + 3000.5 + 400 = 4600.5.
         */
        public float count(ArrayMap<String, Boolean> bs) {
            float cnt = 0;
            // A null nested item contributes 0 instead of throwing. A true flag on a float item
            // always adds its value, which is 0 if unset.
            if (bs.get("dsz")) {
                cnt += disanzhe == null ? 0 : disanzhe.getHuafei();
            }
            if (bs.get("clssx")) {
                cnt += cheliangsunshixian;
            }
            if (bs.get("qcqdx")) {
                cnt += quancheqiangdaoxian;
            }
            if (bs.get("blddpsx")) {
                cnt += bolidanduposuixian == null ? 0 : bolidanduposuixian.getPrice();
            }
            if (bs.get("zrssx")) {
                cnt += ziranxian;
            }
            if (bs.get("bjmp")) {
                cnt += bujimianpei;
            }
            if (bs.get("wgzrx")) {
                cnt += wuguozeren;
            }
            if (bs.get("csryzr")) {
                cnt += cheshangrenyuan == null ? 0 : cheshangrenyuan.getPrice();
            }
            if (bs.get("cshh")) {
                cnt += cheshenhuahen == null ? 0 : cheshenhuahen.getHuafei();
            }
            // Int amounts are widened to float as they are added, so the result is a float sum
            // with no rounding step here.
            return cnt;
        }

        public Boli getBolidanduposuixian() {
            return bolidanduposuixian;
        }

        public float getBujimianpei() {
            return bujimianpei;
        }

        public float getCheliangsunshixian() {
            return cheliangsunshixian;
        }

        public Cheshenrenyuanzeren getCheshangrenyuan() {
            return cheshangrenyuan;
        }

        public CheShenHuahen getCheshenhuahen() {
            return cheshenhuahen;
        }

        public Disanzhe getDisanzhe() {
            return disanzhe;
        }

        public float getQuancheqiangdaoxian() {
            return quancheqiangdaoxian;
        }

        public float getWuguozeren() {
            return wuguozeren;
        }

        public float getZiranxian() {
            return ziranxian;
        }

        public void setBolidanduposuixian(Boli bolidanduposuixian) {
            this.bolidanduposuixian = bolidanduposuixian;
        }

        public void setBujimianpei(float bujimianpei) {
            this.bujimianpei = bujimianpei;
        }

        public void setCheliangsunshixian(float cheliangsunshixian) {
            this.cheliangsunshixian = cheliangsunshixian;
        }

        public void setCheshangrenyuan(Cheshenrenyuanzeren cheshangrenyuan) {
            this.cheshangrenyuan = cheshangrenyuan;
        }

        public void setCheshenhuahen(CheShenHuahen cheshenhuahen) {
            this.cheshenhuahen = cheshenhuahen;
        }

        public void setDisanzhe(Disanzhe disanzhe) {
            this.disanzhe = disanzhe;
        }

        public void setQuancheqiangdaoxian(float quancheqiangdaoxian) {
            this.quancheqiangdaoxian = quancheqiangdaoxian;
        }

        public void setWuguozeren(float wuguozeren) {
            this.wuguozeren = wuguozeren;
        }

        public void setZiranxian(float ziranxian) {
            this.ziranxian = ziranxian;
        }
    }

    /**
     * Plain store for loan figures. No field is derived from another here and no relation among
     * them is checked; each value is exactly what its setter received.
     */
    public static class Loan {
        private float firstPayRate;
        private int firstPayment;
        private int loanCount;
        private float onePaymentCost;
        private int payMonthNumCount;
        private int totalCost;
        private int totalInterest;

        public float getFirstPayRate() {
            return firstPayRate;
        }

        public int getFirstPayment() {
            return firstPayment;
        }

        public int getLoanCount() {
            return loanCount;
        }

        public float getOnePaymentCost() {
            return onePaymentCost;
        }

        public int getPayMonthNumCount() {
            return payMonthNumCount;
        }

        public int getTotalCost() {
            return totalCost;
        }

        public int getTotalInterest() {
            return totalInterest;
        }

        public void setFirstPayRate(float firstPayRate) {
            this.firstPayRate = firstPayRate;
        }

        public void setFirstPayment(int firstPayment) {
            this.firstPayment = firstPayment;
        }

        public void setLoanCount(int loanCount) {
            this.loanCount = loanCount;
        }

        public void setOnePaymentCost(float onePaymentCost) {
            this.onePaymentCost = onePaymentCost;
        }

        public void setPayMonthNumCount(int payMonthNumCount) {
            this.payMonthNumCount = payMonthNumCount;
        }

        public void setTotalCost(int totalCost) {
            this.totalCost = totalCost;
        }

        public void setTotalInterest(int totalInterest) {
            this.totalInterest = totalInterest;
        }
    }

    /**
     * Two float charges and two LoanItemInfo items, all of which count always includes.
     */
    public static class MustCost {
        private LoanItemInfo chechuanshiyong;
        private float gouzhishui;
        private LoanItemInfo jiaoqiangxian;
        private float shangpaifei;

        /**
         * Adds every charge with no flags: gouzhishui plus shangpaifei plus the value of each
         * non-null item, with a null item counting as 0. Example: gouzhishui 15000, shangpaifei
         * 500, a chechuanshiyong value of 480 and a null jiaoqiangxian give 15980.
         */
        public float count() {
            return gouzhishui
                    + shangpaifei
                    + (chechuanshiyong == null ? 0 : chechuanshiyong.getValue())
                    + (jiaoqiangxian == null ? 0 : jiaoqiangxian.getValue());
        }
        public LoanItemInfo getChechuanshiyong() {
            return chechuanshiyong;
        }

        public float getGouzhishui() {
            return gouzhishui;
        }

        public LoanItemInfo getJiaoqiangxian() {
            return jiaoqiangxian;
        }

        public float getShangpaifei() {
            return shangpaifei;
        }

        public void setChechuanshiyong(LoanItemInfo chechuanshiyong) {
            this.chechuanshiyong = chechuanshiyong;
        }

        public void setGouzhishui(float gouzhishui) {
            this.gouzhishui = gouzhishui;
        }

        public void setJiaoqiangxian(LoanItemInfo jiaoqiangxian) {
            this.jiaoqiangxian = jiaoqiangxian;
        }

        public void setShangpaifei(float shangpaifei) {
            this.shangpaifei = shangpaifei;
        }
    }
}
