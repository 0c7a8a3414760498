// Stand-in for the security SDK's global init com.taobao.securityjni.GlobalInit: its native library is never loaded
// (see SecurityInitializer), so the asynchronous library setup does nothing.
package com.taobao.securityjni;

import android.content.ContextWrapper;

public class GlobalInit {

    public static void GlobalSecurityInitAsyncSo(ContextWrapper context, String libDir) {
    }
}
