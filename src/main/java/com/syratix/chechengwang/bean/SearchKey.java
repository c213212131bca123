package com.syratix.chechengwang.bean;

/**
 * A search keyword: a hot key or a tip as you type (id of the series it names, and its text).
 */
public class SearchKey {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
