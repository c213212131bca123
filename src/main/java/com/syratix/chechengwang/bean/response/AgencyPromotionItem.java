/*
 * Holds one promotion entry with the same fields as AgencyPromotionDetailResp.ArticleBean except
 * des. Everything is exposed through plain getters and setters, with no checks or derived values.
 */
package com.syratix.chechengwang.bean.response;

public class AgencyPromotionItem {

    /**
     * The only numeric field. It defaults to 0 when the key is absent, so 0 cannot be told apart
     * from a missing value.
     */
    private int days;
    private String title;
    private String inputdate;
    private String thumb;
    /**
     * start and end are kept as raw strings. Any ordering or range check must parse them first,
     * because the string form may not compare correctly as text.
     */
    private String start;
    private String end;
    private String newsid;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInputdate() {
        return inputdate;
    }

    public void setInputdate(String inputdate) {
        this.inputdate = inputdate;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }
}
