// Stand-in for the push service com.taobao.agoo.TaobaoRegister: no push server, so there is nothing to report.
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {

    public static void dismissMessage(Context context, String messageId, String taskId) {
    }

    public static void clickMessage(Context context, String messageId, String taskId) {
    }
}
