// Stand-in for the sign-in SDK's gateway address com.ali.user.mobile.app.config.GWUrlSetting: the setting points it at
// this machine, where no sign-in gateway runs (the sign-in is a stand-in), so its calls fail as unreachable.
package com.ali.user.mobile.app.config;

public class GWUrlSetting {

    public static String readGWUrl() {
        return "http://" + LoginDNS.getCurrentEnvDomain() + "/mgw.htm";
    }
}
