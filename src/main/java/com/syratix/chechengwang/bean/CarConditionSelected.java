/*
 * Records one chosen filter. Its type holds one of the price, brand or more codes, condition
 * carries a payload of type T, and showInfo is the label to display.
 */
package com.syratix.chechengwang.bean;

/**
 * 已选的汽车条件参数.
 */
public class CarConditionSelected<T> implements CarConditionSelectedInterface {
    public static int TYPE_PRICE = 1;
    public static int TYPE_BRAND = 2;
    public static int TYPE_MORE = 3;

    private int conditionID;
    private int type;
    private String showInfo;
    private T condition;

    public T getCondition() {
        return condition;
    }

    public int getConditionID() {
        return conditionID;
    }

    public String getShowInfo() {
        return showInfo;
    }

    public int getType() {
        return type;
    }

    public void setCondition(T condition) {
        this.condition = condition;
    }

    public void setShowInfo(String showInfo) {
        this.showInfo = showInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String showMsg() {
        // Returns the same string as getShowInfo, exposed through the interface so that selected
        // conditions with different T can be listed together.
        return showInfo;
    }
}
