package com.syratix.chechengwang.model;

import com.syratix.chechengwang.bean.CarType;

/**
 * Selectable option holding a title, a checked flag and a CarType attached after construction.
 */
public class CarOption {
    private CarType carType;
    private String title;
    private boolean checked;

    /**
     * carType stays null until setCarType is called.
     */
    public CarOption(String name,boolean checked){
        title=name;
        this.checked=checked;
    }

    public String getTitle() {
        return title;
    }

    public void setCarType(CarType carType) {
        this.carType = carType;
    }

    public boolean isChecked() {
        return checked;
    }

    public CarType getCarType() {
        return carType;
    }
}
