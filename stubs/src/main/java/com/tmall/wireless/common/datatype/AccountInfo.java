// Stand-in for the Tmall plugin core's account bean com.tmall.wireless.common.datatype.AccountInfo.
package com.tmall.wireless.common.datatype;

public class AccountInfo {

    public String userNick;
    public String userId;
    public String sid;
    public String ecode;
    public String topSession;
    public String loginToken;

    public String getUserNick() {
        return userNick;
    }

    public String getUserId() {
        return userId;
    }

    public String getSid() {
        return sid;
    }

    public String getEcode() {
        return ecode;
    }

    public String getTopSession() {
        return topSession;
    }

    public String getLoginToken() {
        return loginToken;
    }
}
