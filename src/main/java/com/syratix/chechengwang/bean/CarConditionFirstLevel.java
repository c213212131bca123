/*
 * Top tier of a two-level condition tree; it extends CarCondition and holds a list of
 * CarConditionSecondLevel children.
 */
package com.syratix.chechengwang.bean;

import java.util.ArrayList;

public class CarConditionFirstLevel extends CarCondition {

    private ArrayList<CarConditionSecondLevel> list;

    public ArrayList<CarConditionSecondLevel> getList() {
        return list;
    }

    public void setList(ArrayList<CarConditionSecondLevel> list) {
        this.list = list;
    }
}
