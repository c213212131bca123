/*
 * Holds one dealer record as Gson fills it from JSON, with the dealer's main brand nested inside
 * and a local checked flag for selection in lists; it implements Serializable so Java
 * serialization can write it.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Agency implements Serializable {

    /**
     * Gson reads the id from either "id" or "dealer_id", so one class parses both response shapes;
     * if both keys are present, the value read last wins.
     */
    @SerializedName(value = "id", alternate = "dealer_id")
    private String id;

    /**
     * The name likewise comes from "name" or "dealer_name".
     */
    @SerializedName(value = "name", alternate = "dealer_name")
    private String name;

    private String address;

    private String lat;

    private String lon;

    private String price;

    @SerializedName("pic_url")
    private String picUrl;

    private String phone;

    private String scope;

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    /**
     * The main brand arrives as a nested object under "the_main" and is parsed into a Brand.
     */
    @SerializedName("the_main")
    private Brand brand;

    /**
     * Local selection state, false by default; Gson changes it only if the JSON happens to carry
     * an "isChecked" key.
     */
    private boolean isChecked = false;

    public Brand getBrand() {
        return brand;
    }

    public String getPrice() {
        return price;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
