// Stand-in for the ACCS channel's callback service base (com.taobao.accs.base): no channel runs, so data reaches the app
// when the service is started with it (extras "serviceId", "userId", "dataId" and the bytes under "data"), as the
// channel would hand on a message of one of the app's services.
package com.taobao.accs.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class TaoBaseService extends Service {

    public static class ExtraInfo {
    }

    public static class ConnectInfo {
        public String host;
        public boolean isInapp;
        public boolean isCenterHost;
        public int errorCode;
        public String errordetail;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("data")) {
            onData(intent.getStringExtra("serviceId"), intent.getStringExtra("userId"), intent.getStringExtra("dataId"),
                    intent.getByteArrayExtra("data"), new ExtraInfo());
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onData(String serviceId, String userId, String dataId, byte[] data, ExtraInfo extra);

    public abstract void onBind(String serviceId, int errorCode, ExtraInfo extra);

    public abstract void onUnbind(String serviceId, int errorCode, ExtraInfo extra);

    public abstract void onSendData(String serviceId, String dataId, int errorCode, ExtraInfo extra);

    public abstract void onResponse(String serviceId, String dataId, int errorCode, byte[] response, ExtraInfo extra);

    public void onConnected(ConnectInfo info) {
    }

    public void onDisconnected(ConnectInfo info) {
    }

    public void onAntiBrush(boolean isSuccess, ExtraInfo extra) {
    }
}
