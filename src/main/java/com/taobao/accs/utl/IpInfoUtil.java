/*
 * Reports the system's HTTP proxy host and port. Below API 11 they come from android.net.Proxy
 * defaults, otherwise from the http.proxyHost and http.proxyPort system properties.
 */
package com.taobao.accs.utl;

import android.net.Proxy;
import android.os.Build;

import com.taobao.verify.Verifier;

public class IpInfoUtil {
    public IpInfoUtil() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static String getProxyIp() {
        String proxyAddress = null;
        if(Build.VERSION.SDK_INT < 11) {
            proxyAddress = Proxy.getDefaultHost();
        } else {
            proxyAddress = System.getProperty("http.proxyHost");
        }

        return proxyAddress;
    }

    public static int getProxyPort() {
        int proxyPort = -1;
        if(Build.VERSION.SDK_INT < 11) {
            proxyPort = Proxy.getDefaultPort();
        } else {
            try {
                // parseInt throws NumberFormatException for a missing property as well as
                // non-numeric text, and either case leaves the port at -1.
                proxyPort = Integer.parseInt(System.getProperty("http.proxyPort"));
            } catch (NumberFormatException e) {
                ;
            }
        }

        return proxyPort;
    }

    public static String getProxy() {
        // String concatenation turns a null host into the text null, so with no proxy this yields
        // "null:-1".
        String proxy = getProxyIp() + ":" + getProxyPort();
        if(ALog.isPrintLog(ALog.Level.D)) {
            ALog.d("IpInfoUtil", "getProxy:" + proxy);
        }

        return proxy;
    }
}
