// Stand-in for the self-update SDK's setup com.taobao.update.framework.d: there is no update server.
package com.taobao.update.framework;

import android.content.Context;

public class d {

    public static void init(Context context, String ttid, String appName, String group) {
    }
}
