/*
 * Holds the two counts chexiNum and chexingNum from a reply, both kept as strings, so callers must
 * parse them before doing any arithmetic.
 */
package com.syratix.chechengwang.bean.response;

public class FindCarCountResp {

    private String chexiNum;
    private String chexingNum;

    public String getChexiNum() {
        return chexiNum;
    }

    public String getChexingNum() {
        return chexingNum;
    }

    public void setChexiNum(String chexiNum) {
        this.chexiNum = chexiNum;
    }

    public void setChexingNum(String chexingNum) {
        this.chexingNum = chexingNum;
    }
}
