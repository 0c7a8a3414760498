// Stand-in for the PowerMsg push service (com.taobao.tao.powermsg): there is no push server, so no message arrives and subscribing fails.
package com.taobao.tao.powermsg.common;

import android.content.Context;

public class PowerMsgService {
    public static final int RESULT_FAIL = 2000;

    public static void registerDispatcher(int bizCode, IPowerMsgDispatcher dispatcher) {
    }

    public static void pullMessages(int bizCode, String topic, int size, IPowerMsgCallback callback, Context context) {
    }

    public static void subscribe(int bizCode, String topic, String user, IPowerMsgCallback callback, Object... contexts) {
        if (callback != null) {
            callback.onResult(RESULT_FAIL, null, contexts);
        }
    }

    public static void unSubscribe(int bizCode, String topic, String user, IPowerMsgCallback callback, Object... contexts) {
        if (callback != null) {
            callback.onResult(RESULT_FAIL, null, contexts);
        }
    }
}
