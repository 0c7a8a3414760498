// Stand-in for the security guard's broadcast parser (com.taobao.securityjni.bcast.AppStateManager): the security
// guard is not there, so its domain broadcasts carry no addresses.
package com.taobao.securityjni.bcast;

import android.content.Intent;

import java.util.ArrayList;

public class AppStateManager {

    /** A domain with its addresses. */
    public static class DoaminIP {
        public String name;
        public byte[][] ip;
    }

    public static ArrayList<DoaminIP> parserDomainIP(Intent intent) {
        return new ArrayList<DoaminIP>();
    }
}
