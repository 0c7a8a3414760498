// Stand-in for the AV SDK's application holder (com.taobao.taobaoavsdk.cache, its short name): the app's context,
// from the app's Globals.
package com.taobao.taobaoavsdk.cache;

import android.content.Context;

import com.taobao.tao.Globals;

public class a {
    public static Context getAppContext() {
        return Globals.getApplication();
    }
}
