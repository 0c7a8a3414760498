/*
 * Hook for running a custom hotpatch query for a given app version.
 */
package com.taobao.updatecenter.hotpatch;

import android.app.Application;

public interface QueryBySelf {
    public void queryHotpatchSelf(Application application,String versionName,String versionCode);
}
