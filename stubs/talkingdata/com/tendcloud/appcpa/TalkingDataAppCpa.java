// Stand-in for TalkingData's TalkingDataAppCpa (the analytics service can't run here): records nothing.
package com.tendcloud.appcpa;

public class TalkingDataAppCpa {
    public static void onRegister(String accountId) {
    }
}
