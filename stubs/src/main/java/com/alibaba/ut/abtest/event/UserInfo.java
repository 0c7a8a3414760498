// Stand-in for the UT A/B SDK's user event value (com.alibaba.ut.abtest.event): who signed in.
package com.alibaba.ut.abtest.event;

public class UserInfo {
    private final String userId;
    private final String userNick;

    public UserInfo(String userId, String userNick) {
        this.userId = userId;
        this.userNick = userNick;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }
}
