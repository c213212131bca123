/*
 * A model entry under a brand's series, Gson-filled and Serializable, that also serves as a
 * Suspensible list item. Only entries marked top ask for their tag to be shown, and the tag
 * appends "(停售)" to the title once the model is off sale. Prices stay as the strings read from
 * factory_price and dealer_price.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.widget.Suspensible;

import java.io.Serializable;

/**
 * 品牌->车系，参数模型数据.
 */
public class CarModel implements Suspensible, Serializable {

    private String id;
    private String name;
    private boolean isTop;
    private String title;

    @SerializedName("factory_price")
    private String factoryPrice;
    @SerializedName("dealer_price")
    private String dealerPrice;

    private int year;
    private float engine_capacity;
    private String seatnum;



    /**
     * Stays false unless setOffSale is called or the JSON carries an offSale key.
     */
    private boolean offSale = false;

    /**
     * Meant to be compared with HAVE_DEALER (1) and NO_DEALER (0); the setter stores any int it is
     * given.
     */
    private int has_dealer;
    public static final int HAVE_DEALER = 1;
    public static final int NO_DEALER = 0;

    public String getDealerPrice() {
        return dealerPrice;
    }

    public float getEngine_capacity() {
        return engine_capacity;
    }

    public void setEngine_capacity(float engine_capacity) {
        this.engine_capacity = engine_capacity;
    }

    public String getFactoryPrice() {
        return factoryPrice;
    }

    public int getHas_dealer() {
        return has_dealer;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSeatnum() {
        return seatnum;
    }

    @Override
    public String getSuspensionTag() {
        // With offSale set, title "2020款" gives "2020款(停售)". A null title gives "null(停售)" through
        // string concatenation, or null when the model is on sale.
        return offSale ? (title + "(停售)") : title;
    }

    public String getTitle() {
        return title;
    }

    public int getYear() {
        return year;
    }

    public boolean isOffSale() {
        return offSale;
    }

    @Override
    public boolean isShowSuspension() {
        // Only items set with setTop(true) show their tag.
        return isTop;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setDealerPrice(String dealerPrice) {
        this.dealerPrice = dealerPrice;
    }

    public void setFactoryPrice(String factoryPrice) {
        this.factoryPrice = factoryPrice;
    }

    public void setHas_dealer(int has_dealer) {
        this.has_dealer = has_dealer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffSale(boolean offSale) {
        this.offSale = offSale;
    }

    public void setSeatnum(String seatnum) {
        this.seatnum = seatnum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(boolean top) {
        isTop = top;
    }
}
