/*
 * Holds one comment on an article: who wrote it (uid, avatar, name), its times, status and
 * content. When the comment answers another, it also holds the quoted reply's avatar, name and
 * content. Every field is a String, and every field name is also its JSON key.
 */
package com.syratix.chechengwang.bean;

public class ArticleComment {

    /**
     * String codes for the type field. They are strings because type is a String, so a check
     * compares them with equals.
     */
    public static final String TYPE_CHECHENG = "1";
    public static final String TYPE_WE_MEDIA = "2";

    private String id;
    private String aid;
    private String uid;
    private String pid;
    /**
     * addtime is the raw time as received. formataddtime is a second, display-ready value supplied
     * alongside it, and nothing here converts one into the other.
     */
    private String addtime;
    private String maxnum;
    private String content;
    private String status;
    private String relate;
    private String type;
    private String head;
    private String username;
    private String formataddtime;

    /**
     * The re-prefixed fields describe the comment being answered and are kept apart from head,
     * username and content, which belong to the commenter.
     */
    private String rehead;
    private String reusername;
    private String recontent;

    public String getAddtime() {
        return addtime;
    }

    public String getAid() {
        return aid;
    }

    public String getContent() {
        return content;
    }

    public String getFormataddtime() {
        return formataddtime;
    }

    public String getHead() {
        return head;
    }

    public String getId() {
        return id;
    }

    public String getMaxnum() {
        return maxnum;
    }

    public String getPid() {
        return pid;
    }

    public String getRecontent() {
        return recontent;
    }

    public String getRehead() {
        return rehead;
    }

    public String getRelate() {
        return relate;
    }

    public String getReusername() {
        return reusername;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFormataddtime(String formataddtime) {
        this.formataddtime = formataddtime;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxnum(String maxnum) {
        this.maxnum = maxnum;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRecontent(String recontent) {
        this.recontent = recontent;
    }

    public void setRehead(String rehead) {
        this.rehead = rehead;
    }

    public void setRelate(String relate) {
        this.relate = relate;
    }

    public void setReusername(String reusername) {
        this.reusername = reusername;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
