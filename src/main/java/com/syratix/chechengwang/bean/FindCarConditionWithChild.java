/*
 * A Condition that also carries a child list of Condition objects; the list stays null until it is
 * set.
 */
package com.syratix.chechengwang.bean;

import java.util.ArrayList;

public class FindCarConditionWithChild extends Condition {
    private ArrayList<Condition> list;

    public ArrayList<Condition> getList() {
        return list;
    }

    public void setList(ArrayList<Condition> list) {
        this.list = list;
    }
}
