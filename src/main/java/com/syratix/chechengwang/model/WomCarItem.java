package com.syratix.chechengwang.model;

import com.syratix.chechengwang.bean.WOMCar;

/**
 * Wraps one WOMCar given at construction and exposes it read-only.
 */
public class WomCarItem {
    private WOMCar car;

    public WomCarItem(WOMCar car) {
        this.car = car;
    }

    public WOMCar getCar() {
        return car;
    }
}
