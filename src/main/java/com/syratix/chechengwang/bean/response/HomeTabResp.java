/*
 * Wraps the single JSON key menu as a list of HomeTabInfo, which stays null when the key is
 * absent.
 */
package com.syratix.chechengwang.bean.response;

import com.syratix.chechengwang.bean.HomeTabInfo;

import java.util.ArrayList;

public class HomeTabResp {

    private ArrayList<HomeTabInfo> menu;

    public ArrayList<HomeTabInfo> getMenu() {
        return menu;
    }

    public void setMenu(ArrayList<HomeTabInfo> menu) {
        this.menu = menu;
    }
}
