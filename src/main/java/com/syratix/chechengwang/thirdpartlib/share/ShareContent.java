/*
 * Plain holder for the title, text, links, image and share type that ShareHelper copies into
 * ShareSDK share parameters.
 */
package com.syratix.chechengwang.thirdpartlib.share;

public class ShareContent {

    private String title;
    private String text;
    /**
     * Defaults to 4 when setShareType is never called; only the two WeChat share methods read it.
     */
    private int shareType = 4;
    private String imageUrl;
    private String titleUrl;

    public String getTitle() {
        return title;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public int getShareType() {
        return shareType;
    }
}
