/*
 * Holds one region record in three roles. Gson fills it from JSON, using the keys parent_id and
 * firstletter for two fields. AreaDao stores it as a row of the AREA table. Picker and
 * suspension-list widgets display it: the picker shows the name, and firstLetter is the suspension
 * tag.
 */
package com.syratix.chechengwang.bean.db;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.widget.Suspensible;

/**
 * 地区实体
 */
public class Area implements IPickerViewData, Suspensible {

    /**
     * Primary key of the AREA row; AreaDao overwrites it with the SQLite row id after an insert.
     */
    private long id;

    /**
     * Id of the parent region, sent and received in JSON as parent_id.
     */
    @SerializedName("parent_id")
    private long parentId;

    private String name;

    @SerializedName("firstletter")
    private String firstLetter;

    private String pinyin;

    private int type;

    /**
     * The argument order follows AreaDao's column order (firstLetter, id, name, parentId, pinyin,
     * type), and readEntity passes cursor values in exactly this order.
     */
    public Area(String firstLetter, long id, String name, long parentId,
            String pinyin, int type) {
        this.firstLetter = firstLetter;
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.pinyin = pinyin;
        this.type = type;
    }

    public Area() {
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getParentId() {
        return parentId;
    }

    /**
     * The picker widget displays the name, so a null name gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public String getSuspensionTag() {
        return this.firstLetter;
    }

    public int getType() {
        return type;
    }

    /**
     * Every Area returns true, so every entry reports a suspension header whose tag is
     * firstLetter.
     */
    @Override
    public boolean isShowSuspension() {
        return true;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setType(int type) {
        this.type = type;
    }

}
