package com.syratix.chechengwang.bean.request;

import java.util.ArrayList;

/**
 * Collects car-search filter selections as one string list per criterion. There is no constructor,
 * so every list starts null and stays null until its setter is called. A criterion that was never
 * set therefore differs from one set to an empty list. Setters keep the caller's list reference
 * rather than copying it, so adding items to that list afterwards also changes the request.
 */
public class FindCarCountReq {
    /**
     * No field carries a renaming annotation, so Gson would write names such as csjg, scfs and zws
     * exactly as spelled here.
     */
    private ArrayList<String> fuelType; //燃料类型
    private ArrayList<String> otherSearchs; //结果中搜索
    private ArrayList<String> gearbox; //变速器
    private ArrayList<String> aiForm; //车身形式
    private ArrayList<String> level; //级别
    private ArrayList<String> capacity; //排量
    private ArrayList<String> csjg; //厂商指导价
    private ArrayList<String> scfs; //生产方式
    private ArrayList<String> nation; //国别
    private ArrayList<String> zws; //座位数
    private ArrayList<String> pinpai; //品牌
    private ArrayList<String> drivingMode; //驱动方式

    /**
     * Each getter returns the live list or null, so callers must check for null and should expect
     * their changes to alter the request.
     */
    public ArrayList<String> getAiForm() {
        return aiForm;
    }

    public ArrayList<String> getCapacity() {
        return capacity;
    }

    public ArrayList<String> getCsjg() {
        return csjg;
    }

    public ArrayList<String> getDrivingMode() {
        return drivingMode;
    }

    public ArrayList<String> getFuelType() {
        return fuelType;
    }

    public ArrayList<String> getGearbox() {
        return gearbox;
    }

    public ArrayList<String> getLevel() {
        return level;
    }

    public ArrayList<String> getNation() {
        return nation;
    }

    public ArrayList<String> getOtherSearchs() {
        return otherSearchs;
    }

    public ArrayList<String> getPinpai() {
        return pinpai;
    }

    public ArrayList<String> getScfs() {
        return scfs;
    }

    public ArrayList<String> getZws() {
        return zws;
    }

    public void setAiForm(ArrayList<String> aiForm) {
        this.aiForm = aiForm;
    }

    public void setCapacity(ArrayList<String> capacity) {
        this.capacity = capacity;
    }

    public void setCsjg(ArrayList<String> csjg) {
        this.csjg = csjg;
    }

    public void setDrivingMode(ArrayList<String> drivingMode) {
        this.drivingMode = drivingMode;
    }

    public void setFuelType(ArrayList<String> fuelType) {
        this.fuelType = fuelType;
    }

    public void setGearbox(ArrayList<String> gearbox) {
        this.gearbox = gearbox;
    }

    public void setLevel(ArrayList<String> level) {
        this.level = level;
    }

    public void setNation(ArrayList<String> nation) {
        this.nation = nation;
    }

    public void setOtherSearchs(ArrayList<String> otherSearchs) {
        this.otherSearchs = otherSearchs;
    }

    public void setPinpai(ArrayList<String> pinpai) {
        this.pinpai = pinpai;
    }

    public void setScfs(ArrayList<String> scfs) {
        this.scfs = scfs;
    }

    public void setZws(ArrayList<String> zws) {
        this.zws = zws;
    }
}
