/*
 * Extends ArticleDetailResp with "auther" and "source" strings; Gson fills the inherited fields in
 * the same parse and would reject a field here that reused a parent JSON key.
 */
package com.syratix.chechengwang.bean.response;

public class DetailResp extends ArticleDetailResp{
    private String auther;
    private String source;

    public String getAuther() {
        return auther;
    }

    public String getSource() {
        return source;
    }

    public void setAuther(String auther) {
        this.auther = auther;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
