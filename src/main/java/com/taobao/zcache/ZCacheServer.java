/*
 * A bound service that answers resource lookups from other processes by passing each resource id
 * to ZCacheCore in this process.
 */
package com.taobao.zcache;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.taobao.zcachecorewrapper.model.IZCacheInterface;
import com.taobao.zcachecorewrapper.model.ResourceInfo;

public class ZCacheServer extends Service {

    /**
     * AIDL stub calls arrive on binder threads, so getResourceInfo can be called concurrently.
     */
    private final IZCacheInterface.Stub binder = new IZCacheInterface.Stub() {
        @Override
        public ResourceInfo getZCacheInfo(String resId) throws RemoteException {
            return ZCacheCore.getInstance()
                .getResourceInfo(resId);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
    /**
     * The system will not recreate this service after killing it unless a new start request
     * arrives.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

}
