package com.syratix.chechengwang.bean;

/**
 * One comment of a conversation. position "left" is the other side, anything else the user;
 * type is set from it on the client (0 left, 1 right).
 */
public class CommentHistory {
    private String id;
    private String pid;
    private String uid;
    private String username;
    private String head;
    private String content;
    private String addtime;
    private String position;
    private transient int type;

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getHead() {
        return head;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
