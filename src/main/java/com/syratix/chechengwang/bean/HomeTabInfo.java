package com.syratix.chechengwang.bean;

/**
 * One entry of the home category menu; checked only marks the pick in ConditionPopup.
 */
public class HomeTabInfo {
    private String id;
    private String name;
    private boolean checked;

    public HomeTabInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
