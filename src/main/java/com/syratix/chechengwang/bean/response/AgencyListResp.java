/*
 * Pairs a list of AgencyNew items with a separate integer count; nothing here ties count to the
 * list's size.
 */
package com.syratix.chechengwang.bean.response;

import com.syratix.chechengwang.bean.AgencyNew;

import java.util.List;

public class AgencyListResp {

    private int count;
    private List<AgencyNew> list;

    public int getCount() {
        return count;
    }

    public List<AgencyNew> getList() {
        return list;
    }
}
