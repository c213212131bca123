package com.syratix.chechengwang.bean;

/**
 * An owner-review tag of a series, e.g. "空间大", with how many reviews named it.
 */
public class EvaluateTag {
    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
