/*
 * Base service whose onCreate, after the platform setup, blocks until the startup manager reports
 * finished, logging an error first; if startup already finished, creation continues at once.
 */
package com.tmall.wireless.module;

import android.app.Service;

import com.tmall.wireless.common.core.ProxyRegistry;
import com.tmall.wireless.common.util.log.ChunkedLog;

/**
 * Base class for Service
 */
public abstract class TMService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        if (!ProxyRegistry.getProxy().getStartupManager().isFinished()) {
            ChunkedLog.error(TMService.class.getSimpleName(), "StartupManager waitUntilFinish");
            ProxyRegistry.getProxy().getStartupManager().waitUntilFinish();
        }
    }
}
