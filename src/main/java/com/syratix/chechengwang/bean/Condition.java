/*
 * Holds one filter condition with a key, value, index, parent level, min and max bounds, and an
 * int type. Only getters exist and nothing here assigns the fields, so they read null and 0 unless
 * something fills them by reflection.
 */
package com.syratix.chechengwang.bean;

public class Condition {

    private String min;
    private String index;
    private String max;
    private String key;
    private String parentLevel;
    private String value;
    private int type;

    public String getIndex() {
        return index;
    }

    public String getKey() {
        return key;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public String getValue() {
        return value;
    }

    public String getParentLevel() {
        return parentLevel;
    }

    public int getType() {
        return type;
    }
}
