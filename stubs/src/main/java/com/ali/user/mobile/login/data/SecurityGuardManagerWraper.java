// Stand-in for the sign-in SDK's security guard wrapper: registers a page with an anti-fraud service that this host does not have.
package com.ali.user.mobile.login.data;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.rpc.login.model.WSecurityData;

public class SecurityGuardManagerWraper {

    public static void initPage(String pageName) {
    }

    /** The risk-control data sent with SSO requests: the device's umid token; no security guard token (wua) here. */
    public static WSecurityData buildWSecurityData() {
        WSecurityData data = new WSecurityData();
        data.umidToken = AppInfo.getInstance().getUmidToken();
        return data;
    }
}
