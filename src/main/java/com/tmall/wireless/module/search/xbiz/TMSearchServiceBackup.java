/*
 * Declares a service subclass whose onBind returns null, so it offers clients no interface to bind
 * to.
 */
package com.tmall.wireless.module.search.xbiz;

import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.tmall.wireless.module.TMService;

/**
 * 搜索服务
 */
public class TMSearchServiceBackup extends TMService {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
