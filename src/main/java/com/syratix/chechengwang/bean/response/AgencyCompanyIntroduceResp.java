/*
 * Four strings with getters only: id, name, pic_url and content; pic_url keeps its underscore
 * spelling.
 */
package com.syratix.chechengwang.bean.response;

/**
 * A dealer's company introduction.
 */
public class AgencyCompanyIntroduceResp {
    private String id;
    private String name;
    private String pic_url;
    private String content;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getContent() {
        return content;
    }
}
