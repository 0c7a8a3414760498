// Stand-in for the remote log recorder's command handler (com.taobao.tao.log, a patched name): the log recorder is not
// rebuilt, so a remote log command is ignored.
package com.taobao.tao.log;

import android.content.Context;

public class c_2 {
    public static void parseCommond(Context context, String command, String userId, String serviceId) {
    }
}
