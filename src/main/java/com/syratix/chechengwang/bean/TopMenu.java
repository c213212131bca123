/*
 * Describes one top menu entry: an icon id, a title and an Intent. All three are fixed at
 * construction and only readable afterwards.
 */
package com.syratix.chechengwang.bean;

import android.content.Intent;

/**
 * 顶部菜单的图标与标题等属性
 */

public class TopMenu {
    private int imageID; // 图标
    private String desc; // 标题
    private Intent intent;

    public TopMenu(int imageID, String desc, Intent intent) {
        this.imageID = imageID;
        this.desc = desc;
        this.intent = intent;
    }

    public String getDesc() {
        return desc;
    }

    public int getImageID() {
        return imageID;
    }

    public Intent getIntent() {
        return intent;
    }
}
