/*
 * Groups one filter category: a display title, a requestKey string and the first-level options
 * beneath it.
 */
package com.syratix.chechengwang.bean;

import java.util.ArrayList;

public class CarConditionWrap {
    private String title;
    private ArrayList<CarConditionFirstLevel> list;
    private String requestKey;

    /**
     * Swapping requestKey and title compiles silently.
     */
    public CarConditionWrap(String requestKey,String title, ArrayList<CarConditionFirstLevel> list) {
        // Both strings are stored as given, with no null or emptiness check. The list reference
        // itself is kept, so later changes the caller makes to that list show through getList.
        this.title = title;
        this.list = list;
        this.requestKey=requestKey;
    }

    public ArrayList<CarConditionFirstLevel> getList() {
        return list;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public String getTitle() {
        return title;
    }

    public void setList(ArrayList<CarConditionFirstLevel> list) {
        this.list = list;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
