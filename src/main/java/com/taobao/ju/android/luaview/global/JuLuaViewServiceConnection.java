/*
 * Adapts Android's ServiceConnection to a narrower callback interface. Bind and unbind events are
 * forwarded only while a callback is set. The connected binder is handed on only when it is a
 * JuLuaViewServiceBinder, and any other binder is replaced by null.
 */
package com.taobao.ju.android.luaview.global;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class JuLuaViewServiceConnection implements ServiceConnection {

    public JuLuaViewServiceConnectionCallback callback;

    public JuLuaViewServiceConnection(JuLuaViewServiceConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (callback != null) {
            // Implementations must expect a null argument, because any binder of another type is
            // passed on as null rather than cast.
            callback.onServiceConnected(service instanceof JuLuaViewService.JuLuaViewServiceBinder ? ((JuLuaViewService.JuLuaViewServiceBinder) service) : null);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (callback != null) {
            callback.onServiceDisconnected();
        }
    }

    public void onDestroy() {
        // After this call, later connection events reach no one, so the callback object is no
        // longer held by this connection.
        callback = null;
    }

    public interface JuLuaViewServiceConnectionCallback {
        void onServiceConnected(JuLuaViewService.JuLuaViewServiceBinder service);

        void onServiceDisconnected();
    }
}
