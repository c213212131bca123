package com.syratix.chechengwang.bean;

/**
 * The browse history tabs; getName is the tab label.
 */
public enum HistoryType {
    CAR_MODEL("车型"), CAR_SERIES("车系"), WORLD_OF_MOUTH("口碑"), ARTICLE("文章");
    private String name;

    HistoryType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
