/*
 * Four constants, each with a fixed Chinese label that getName() returns unchanged.
 */
package com.syratix.chechengwang.bean;

public enum FavourType {
    CAR_MODEL("车型"), CAR_SERIES("车系"), WORLD_OF_MOUTH("口碑"), ARTICLE("文章");
    private String name;

    FavourType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
