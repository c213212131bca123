package com.syratix.chechengwang.bean.response;

/**
 * The start screen's ad: its picture and the page a tap opens.
 */
public class AdResp {
    private String imgurl;
    private String url;

    public String getImgurl() {
        return imgurl;
    }

    public String getUrl() {
        return url;
    }
}
