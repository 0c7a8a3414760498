// Stand-in for the sign-in SDK's security guard wrapper: registers a page with an anti-fraud service that this host does not have.
package com.ali.user.mobile.login.data;

public class SecurityGuardManagerWraper {

    public static void initPage(String pageName) {
    }
}
