package com.syratix.chechengwang.bean;

import java.io.Serializable;

/**
 * One find-car condition: the request key it belongs to (e.g. "level"), its index within that key
 * and the text shown (value); checked marks it as chosen.
 */
public class CarCondition implements Serializable {
    private int index;
    private String key;
    private String value;
    private boolean checked;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
