// Stand-in for the old Ju SDK's session binder (in no part): hands the signed-in session to the mtop client
// stand-in, as the sign-in does.
package com.taobao.jusdk.session;

import mtopsdk.mtop.intf.Mtop;

public class SessionBinder {

    public static void bindUser(String sid) {
        Mtop.instance(null).registerSessionInfo(sid, null, null);
    }

    public static void unbindUser() {
        Mtop.instance(null).registerSessionInfo(null, null, null);
    }
}
