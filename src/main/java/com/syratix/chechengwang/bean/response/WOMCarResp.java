/*
 * Wraps the JSON key cars as a list of WOMCar, which is exposed only through a getter.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.bean.WOMCar;

import java.util.List;

public class WOMCarResp {
    @SerializedName("cars")
    List<WOMCar> womCars;

    public List<WOMCar> getWomCars() {
        return womCars;
    }

}
