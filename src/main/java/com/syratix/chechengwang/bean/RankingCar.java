/*
 * Describes one car in a ranking list and groups it under a section heading in the list widget
 * through Suspensible. Gson fills the fields, mapping the keys zhidaoPrice, order_sort, pic_url,
 * structure_name and cxID onto differently named fields. The heading is the structure name, so
 * items that share a structure_name share a heading.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.widget.Suspensible;

public class RankingCar implements Suspensible {
    private String id;
    private String sort;
    /**
     * The JSON key match is case-sensitive: this uses "zhidaoPrice", unlike NewCar's "zhidaoprice"
     * alternate.
     */
    @SerializedName(value = "zhidaoPrice")
    private String price; // 指导价
    private String updatetime;
    private String addtime;
    private String cate_id;
    private String name;
    private String structure_id;
    /**
     * If order_sort is absent this stays 0; it is the only numeric field here, and every other
     * field is text.
     */
    @SerializedName(value = "order_sort")
    private int orderSort;
    @SerializedName(value = "pic_url")
    private String picUrl;
    @SerializedName(value = "structure_name")
    private String typeName;
    /**
     * Gson reads this from the "cxID" key; the field name itself matters only to Java code.
     */
    @SerializedName(value = "cxID")
    private String carSerieslId;

    /**
     * Returns typeName unchanged, so a response without structure_name gives a null heading.
     */
    @Override
    public String getSuspensionTag() {
        return typeName;
    }

    @Override
    public boolean isShowSuspension() {
        // Every item asks for its heading, whatever typeName holds.
        return true;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getCarSerieslId() {
        return carSerieslId;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrderSort() {
        return orderSort;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getSort() {
        return sort;
    }

    public String getStructure_id() {
        return structure_id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setCarSerieslId(String carSerieslId) {
        this.carSerieslId = carSerieslId;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStructure_id(String structure_id) {
        this.structure_id = structure_id;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
