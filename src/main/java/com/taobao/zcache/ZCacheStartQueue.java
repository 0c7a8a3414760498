/*
 * Starts ZCacheCore's update queue. The instance init logs, then calls the static method, which
 * callers may also invoke directly.
 */
package com.taobao.zcache;

import android.app.Application;

import com.taobao.zcache.log.ZCacheLog;

import java.io.Serializable;
import java.util.HashMap;

public class ZCacheStartQueue implements Serializable {
    public void init(Application application, HashMap<String, Object> stringObjectHashMap) {
        ZCacheLog.info("ZCache3.0","zcache start queue");
        startUpdateQueue();
    }

    public static void startUpdateQueue(){
        ZCacheCore.getInstance().startUpdateQueue();
    }
}
