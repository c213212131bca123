// Stand-in for ShareSDK's PlatformDb: the account a platform authorized (none here, as no client is installed).
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return "";
    }

    public String getUserName() {
        return "";
    }

    public String getUserIcon() {
        return "";
    }
}
