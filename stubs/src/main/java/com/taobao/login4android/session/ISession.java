// Stand-in for the sign-in SDK's session interface com.taobao.login4android.session.ISession (members its callers use).
package com.taobao.login4android.session;

public interface ISession {

    boolean checkSessionValid();

    String getUserId();

    String getEventTrace();

    void appendEventTrace(String event);

    void injectCookie(String[] cookies, String[] ssoDomains);
}
