/*
 * Carries eleven groups of search conditions, each a list of CarConditionFirstLevel that Gson
 * reads from the JSON array whose key equals the field name. A group missing from the JSON stays
 * null rather than empty, so callers must check before iterating. Since no field carries
 * @SerializedName, renaming any of them changes the JSON key it reads.
 */
package com.syratix.chechengwang.bean.response;

import com.syratix.chechengwang.bean.CarConditionFirstLevel;

import java.util.List;

public class CarConditionResp {

    private List<CarConditionFirstLevel> aiForm;
    private List<CarConditionFirstLevel> capacity;

    /**
     * csjg, scfs and zws are read under those exact keys; keep the spelling, because Gson matches
     * it character for character against the JSON.
     */
    private List<CarConditionFirstLevel> csjg;

    private List<CarConditionFirstLevel> drivingMode;

    private List<CarConditionFirstLevel> fuelType;

    private List<CarConditionFirstLevel> gearbox;

    private List<CarConditionFirstLevel> level;

    private List<CarConditionFirstLevel> nation;

    /**
     * Read from the key "otherSearchs" exactly as spelled, so the field name must follow the
     * JSON's spelling.
     */
    private List<CarConditionFirstLevel> otherSearchs;

    private List<CarConditionFirstLevel> scfs;

    private List<CarConditionFirstLevel> zws;

    public List<CarConditionFirstLevel> getAiForm() {
        return aiForm;
    }

    public List<CarConditionFirstLevel> getCapacity() {
        return capacity;
    }

    public List<CarConditionFirstLevel> getCsjg() {
        return csjg;
    }

    public List<CarConditionFirstLevel> getDrivingMode() {
        return drivingMode;
    }

    public List<CarConditionFirstLevel> getFuelType() {
        return fuelType;
    }

    public List<CarConditionFirstLevel> getGearbox() {
        return gearbox;
    }

    public List<CarConditionFirstLevel> getLevel() {
        return level;
    }

    public List<CarConditionFirstLevel> getNation() {
        return nation;
    }

    public List<CarConditionFirstLevel> getOtherSearchs() {
        return otherSearchs;
    }

    public List<CarConditionFirstLevel> getScfs() {
        return scfs;
    }

    public List<CarConditionFirstLevel> getZws() {
        return zws;
    }

    /**
     * Each setter stores the caller's list reference itself, so later changes made through that
     * list show up in the getters and vice versa.
     */
    public void setAiForm(List<CarConditionFirstLevel> aiForm) {
        this.aiForm = aiForm;
    }

    public void setCapacity(List<CarConditionFirstLevel> capacity) {
        this.capacity = capacity;
    }

    public void setCsjg(List<CarConditionFirstLevel> csjg) {
        this.csjg = csjg;
    }

    public void setDrivingMode(List<CarConditionFirstLevel> drivingMode) {
        this.drivingMode = drivingMode;
    }

    public void setFuelType(List<CarConditionFirstLevel> fuelType) {
        this.fuelType = fuelType;
    }

    public void setGearbox(List<CarConditionFirstLevel> gearbox) {
        this.gearbox = gearbox;
    }

    public void setLevel(List<CarConditionFirstLevel> level) {
        this.level = level;
    }

    public void setNation(List<CarConditionFirstLevel> nation) {
        this.nation = nation;
    }

    public void setOtherSearchs(List<CarConditionFirstLevel> otherSearchs) {
        this.otherSearchs = otherSearchs;
    }

    public void setScfs(List<CarConditionFirstLevel> scfs) {
        this.scfs = scfs;
    }

    public void setZws(List<CarConditionFirstLevel> zws) {
        this.zws = zws;
    }
}
