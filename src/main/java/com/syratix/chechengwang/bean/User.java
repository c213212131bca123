/*
 * Holds the current user's profile, plus flags for whether someone is logged in and whether that
 * login came through a third party. The constructor sets defaults, so a fresh object reads as
 * logged out, with sex 1 and empty province, city and area names. Ids and the other profile text
 * start null. After construction, fields change only through plain setters.
 */
package com.syratix.chechengwang.bean;

public class User {
    /**
     * The display names start as empty strings rather than null, so they can be shown without a
     * null check; the matching province, city and area fields stay null.
     */
    public User() {
        // A new user starts with sex 1, not 0; this class gives no meaning to either value.
        sex = 1;
        provincename = "";
        cityname = "";
        areaname = "";
        isThirdPartLogin = false;
        isLogin = false;
    }

    private String uid;
    private String head;//头像
    private String nickname;//昵称
    private String mobile;//手机号
    private String regtime;//注册时间
    private String realname;//真实姓名
    private String address;//详细地址
    /**
     * Paired with provincename; the two are set separately, and nothing keeps them in step.
     */
    private String province;
    private int sex;
    private String city;
    private String area;
    private String provincename;
    private String cityname;
    private String areaname;
    /**
     * Both flags start false and change only through setLogin and setThirdPartLogin. They are
     * independent, so the third-party flag stays true after setLogin(false) unless it is reset
     * too.
     */
    private boolean isThirdPartLogin;//当前登录方式是否是第三方登录
    private boolean isLogin;//当前是否是登录状态

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getCity() {
        return city;
    }

    public String getCityname() {
        return cityname;
    }

    public String getHead() {
        return head;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProvince() {
        return province;
    }

    public String getProvincename() {
        return provincename;
    }

    public String getRealname() {
        return realname;
    }

    public String getRegtime() {
        return regtime;
    }

    public int getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public boolean isThirdPartLogin() {
        return isThirdPartLogin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRegtime(String regtime) {
        this.regtime = regtime;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setThirdPartLogin(boolean thirdPartLogin) {
        isThirdPartLogin = thirdPartLogin;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
