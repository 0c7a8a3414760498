// Stand-in for the AVFS SDK's context holder (com.taobao.alivfssdk.utility, not in the tree): the application that the
// start gives the AVFS SDK (AVFSAdapterManager) and the disk monitor's preferences.
package com.taobao.alivfssdk.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.taobao.alivfssdk.adapter.AVFSAdapterManager;

public class AVFSContextUtil {
    public static Context appContext() {
        return AVFSAdapterManager.getInstance().getApplication();
    }

    public static SharedPreferences getSharedPreferences() {
        return appContext().getSharedPreferences("alivfs_monitor", Context.MODE_PRIVATE);
    }
}
