package com.syratix.chechengwang.bean.response;

/**
 * A we-media article: the article detail plus its author. Gson binds inherited fields too, so no
 * field here may repeat a name from ArticleDetailResp.
 */
public class WeMediaDetailResp extends ArticleDetailResp {
    private String authorId;
    private String authorName;
    private String authorPic;

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorPic() {
        return authorPic;
    }
}
