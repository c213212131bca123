/*
 * Stores one car model picked for comparison as a row of COMPARE_CAR_MODEL_ENTITY.
 * CompareCarModelEntityDao reads rows through the full constructor and writes them through the
 * getters.
 */
package com.syratix.chechengwang.bean;

import java.util.Date;

public class CompareCarModelEntity {

    /**
     * Primary key "_id"; after an insert the DAO overwrites it with the row id.
     */
    private long id;
    private String name;
    private String seriesName;
    /**
     * Stored as 1 or 0.
     */
    private boolean selected;
    /**
     * Stored as epoch milliseconds; null stays NULL.
     */
    private Date insertTime;

    public CompareCarModelEntity() {
    }

    /**
     * Argument order is the column order that readEntity passes values in.
     */
    public CompareCarModelEntity(long id, String name, String seriesName, boolean selected, Date insertTime) {
        this.id = id;
        this.name = name;
        this.seriesName = seriesName;
        this.selected = selected;
        this.insertTime = insertTime;
    }

    public long getId() {
        return id;
    }

    public Date getInsertTime() {
        return insertTime;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInsertTime(Date insertTime) {
        this.insertTime = insertTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
