/*
 * A mutable pair of a channel string and an integer version code, set by the constructor and
 * changeable later through the setters.
 */
package com.syratix.chechengwang.bean.request;

public class UpdateReq {

    private String channel;
    private int versionCode;

    public UpdateReq(String channel, int versionCode){
        this.channel = channel;
        this.versionCode = versionCode;
    }

    public String getChannel() {
        return channel;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
