// Stand-in for the push SDK's com.taobao.agoo.BaseNotifyClickActivity: the screen a pushed notification's click opens;
// it hands the click's intent to onMessage (no push service behind it).
package com.taobao.agoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class BaseNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    public abstract void onMessage(Intent intent);

    private static final java.util.Set<INotifyListener> NOTIFY_LISTENERS = new java.util.LinkedHashSet<INotifyListener>();

    /** Adds a push channel's reader of the notifications' intents. */
    public static void addNotifyListener(INotifyListener listener) {
        synchronized (NOTIFY_LISTENERS) {
            NOTIFY_LISTENERS.add(listener);
        }
    }

    /** A push channel's reader of the message that its notification's intent carries. */
    public interface INotifyListener {
        String parseMsgFromIntent(Intent intent);

        String getMsgSource();
    }
}
