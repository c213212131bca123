/*
 * One page of car images: the JSON list key fills carImages, alongside the curPage and count
 * values that arrive with it.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 关于某个车系的车型，图片数据.
 */
public class CarImageWrap {

    @SerializedName("list")
    private List<CarImage> carImages;
    private int curPage;
    private int count;

    public List<CarImage> getCarImages() {
        return carImages;
    }

    public int getCount() {
        return count;
    }

    public int getCurPage() {
        return curPage;
    }

}
