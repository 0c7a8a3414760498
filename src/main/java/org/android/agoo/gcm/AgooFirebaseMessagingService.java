/*
 * Receives Firebase Cloud Messaging data messages and passes each one's "payload" field to the
 * Agoo message pipeline, tagged with the source "gcm". onCreate builds and initialises the shared
 * AgooFactory, which onMessageReceived then reuses for every message.
 */
package org.android.agoo.gcm;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.taobao.accs.utl.ALog;

import org.android.agoo.control.AgooFactory;

public class AgooFirebaseMessagingService extends FirebaseMessagingService {

    AgooFactory agooControl;

    @Override
    public void onCreate() {
        super.onCreate();
        ALog.d("GcmPush", "AgooFirebaseMessagingService oncreate");
        agooControl = new AgooFactory();
        agooControl.init(this, null, null);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        try {
            ALog.d("GcmPush", "onMessageReceived");
            if (message.getData() != null) {
                String msg = (String) message.getData().get("payload");
                ALog.d("GcmPush", "onMessageReceived", "payload msg", msg);
                // A missing or empty payload is dropped, leaving only the debug log line above.
                if (!TextUtils.isEmpty(msg)) {
                    agooControl.msgRecevie(msg.getBytes("UTF-8"), "gcm", null);
                }
            }
        } catch (Throwable e) {
            // Any failure, including encoding or a null agooControl, is logged and swallowed, so
            // the callback never throws.
            ALog.e("GcmPush", "onMessageReceived", e);
        }
    }


}
