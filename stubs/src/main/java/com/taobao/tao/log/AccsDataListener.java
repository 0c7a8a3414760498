// Stand-in for the log service's push listener (com.taobao.tao.log): push services are not rebuilt, so no remote log command arrives.
package com.taobao.tao.log;

import android.content.Context;

public class AccsDataListener {
    public static void register(Context context) {
    }
}
