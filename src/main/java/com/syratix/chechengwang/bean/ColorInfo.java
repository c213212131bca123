package com.syratix.chechengwang.bean;

/**
 * One body or interior colour of a series; value is the colour code, e.g. "#FFFFFF".
 */
public class ColorInfo {
    private String id;
    private String name;
    private String value;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
