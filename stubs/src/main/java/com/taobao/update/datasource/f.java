// Stand-in for the self-update SDK's data source com.taobao.update.datasource.f: no update server, so no update data ever arrives.
package com.taobao.update.datasource;

import android.content.Context;

import com.taobao.update.adapter.a_2;

public class f {

    private static final f sInstance = new f();

    public static f getInstance() {
        return sInstance;
    }

    public void init(Context context, String group, String ttid, boolean isOutApk, a_2 adapter) {
    }

    public c getRecentData(boolean fromCache) {
        return null;
    }

    public void startUpdate(boolean background, boolean fromUser) {
    }
}
