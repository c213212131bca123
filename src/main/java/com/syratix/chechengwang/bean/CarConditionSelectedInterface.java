/*
 * Lets selected conditions of any payload type expose one display label.
 */
package com.syratix.chechengwang.bean;

public interface CarConditionSelectedInterface {
    String showMsg();
}
