// Stand-in for ZCache's proxy of the main process's cache (com.taobao.zcache, in no part): the connection that a child
// process binds to ZCacheServer; the bound interface answers resources' records.
package com.taobao.zcache;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.taobao.zcachecorewrapper.model.IZCacheInterface;

public class ZCacheProxyHolder {
    private static final ZCacheProxyHolder INSTANCE = new ZCacheProxyHolder();
    IZCacheInterface remote;

    public final ServiceConnection zcacheProxy = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            remote = IZCacheInterface.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            remote = null;
        }
    };

    public static ZCacheProxyHolder instance() {
        return INSTANCE;
    }
}
