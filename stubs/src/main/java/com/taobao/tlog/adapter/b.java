// Stand-in for the log service's remote switch (com.taobao.tlog.adapter.b): no remote config here, so init has nothing to listen to.
package com.taobao.tlog.adapter;

import android.content.Context;

public class b {

    public static void init(Context context) {
    }
}
