/*
 * Plain data object for a car entry, holding text id, name and koubei_num values plus two boolean
 * flags.
 */
package com.syratix.chechengwang.bean;

public class WOMCar {

    /**
     * This is kept as a String, like koubei_num, so the value stays as text rather than a parsed
     * number.
     */
    private String car_id;
    private String car_name;
    private String koubei_num;
    /**
     * This is explicitly false, and isChecked also starts false as a Java boolean default, until
     * setCarSeries or setChecked change them.
     */
    private boolean isCarSeries = false;
    private boolean isChecked;

    public String getCar_id() {
        return car_id;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getKoubei_num() {
        return koubei_num;
    }

    public boolean isCarSeries() {
        return isCarSeries;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setCarSeries(boolean carSeries) {
        isCarSeries = carSeries;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setKoubei_num(String koubei_num) {
        this.koubei_num = koubei_num;
    }
}
