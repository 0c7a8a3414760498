// Stand-in for the login SDK's LoginDataModel: the session that an auto-login answer carries (read by LoginController).
package com.taobao.login4android.biz;

import java.util.Map;

public class LoginDataModel {
    public String sid;
    public String ecode;
    public String nick;
    public String userId;
    public String headPicLink;
    public String autoLoginToken;
    public String ssoToken;
    public String[] cookies;
    public Map<String, Object> extendAttribute;
    public long expires;
    public long logintime;
}
