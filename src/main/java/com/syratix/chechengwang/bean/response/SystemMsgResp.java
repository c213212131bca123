/*
 * Holds one page of messages together with a count and a page total. The fields are public and
 * also have accessors, and both reach the same storage. Missing int keys leave count and totalpage
 * at 0.
 */
package com.syratix.chechengwang.bean.response;

import com.syratix.chechengwang.bean.SystemMsgInfo;

import java.util.ArrayList;

public class SystemMsgResp {

    public int count;

    public ArrayList<SystemMsgInfo> list;

    public int totalpage;

    public int getCount() {
        return count;
    }

    public ArrayList<SystemMsgInfo> getList() {
        return list;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(ArrayList<SystemMsgInfo> list) {
        this.list = list;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }
}
