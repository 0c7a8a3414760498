// Stand-in for the sign-in SDK entry com.ali.user.mobile.common.api.AliUserLogin: holds the login page's appearance and the caller that takes sign-in results.
package com.ali.user.mobile.common.api;

import com.ali.user.mobile.login.DefaultLoginCaller;

public class AliUserLogin {

    public static LoginApprearanceExtensions mAppreanceExtentions;
    public static DefaultLoginCaller mLoginCaller = new DefaultLoginCaller();

    public static void setLoginAppreanceExtions(LoginApprearanceExtensions extensions) {
        mAppreanceExtentions = extensions;
    }
}
