// Stand-in for the log service's uploader (com.taobao.tlog.adapter.d): there is no log server here, so nothing is sent.
package com.taobao.tlog.adapter;

import android.content.Context;

public class d {

    public static void uploadLogFile(Context context, Object extra) {
    }
}
