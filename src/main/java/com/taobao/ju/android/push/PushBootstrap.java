/*
 * Starts LWP for the app: it initializes LWP with the given context, registers the status
 * listener, and subscribes a new PushReceiver to the /ju/msg path so incoming pushes get
 * dispatched.
 */
package com.taobao.ju.android.push;

import android.content.Context;

import com.selrovel.protocol.android.LWP;
import com.taobao.verify.Verifier;

public class PushBootstrap {
    public PushBootstrap() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static void init(Context ctx) {
        LWP.initialize(ctx);
        LWP.addNetworkListener(new LwpStatusListener());

        // push message receiver.
        LWP.subscribe(PushReceiver.START_LINE, new PushReceiver());
    }
}
