// Stand-in for the push channel com.taobao.accs.ACCSManager: no push server, so nothing is bound or delivered.
package com.taobao.accs;

import android.content.Context;

public class ACCSManager {

    public static void setAppkey(Context context, String appKey, int mode) {
    }

    public static void setMode(Context context, int mode) {
    }

    public static void bindApp(Context context, String appKey, String ttid, IAppReceiver receiver) {
    }

    public static void bindService(Context context, String serviceId) {
    }

    public static void unbindService(Context context, String serviceId) {
    }

    public static void bindUser(Context context, String userId) {
    }

    public static void unbindUser(Context context) {
    }

    public static void registerDataListener(Context context, String serviceId, com.taobao.accs.base.AccsAbstractDataListener listener) {
    }

    public static void sendData(Context context, String userId, String serviceId, byte[] data, String dataId) {
    }
}
