// Stand-in for the sign-in SDK's gateway DNS settings com.ali.user.mobile.app.config.LoginDNS: the gateway's host and
// the address to try when the host fails; the setting points both at this machine.
package com.ali.user.mobile.app.config;

public class LoginDNS {

    public static String getCurrentEnvDomain() {
        return "localhost";
    }

    public static String getCurrentEnvIp() {
        return "127.0.0.1";
    }
}
