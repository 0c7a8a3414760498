package com.taobao.ju.android.utils.time;

import android.content.Context;

import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

public class TimeSyncManager {

    private static TimeSyncManager sInstance;
    private final Context mContext;

    private TimeSyncManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized TimeSyncManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TimeSyncManager(context);
        }
        return sInstance;
    }

    public void start() {
        ServerTimeSynchronizer.syncServTime(mContext);
    }

    public void stop() {
    }
}
