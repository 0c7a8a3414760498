/*
 * Handles the notification-delete broadcast by reading the serialized message from the intent and
 * asking TaobaoRegister to dismiss it by message and task id. Broadcasts with any other action are
 * ignored.
 */
package com.taobao.ju.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.agoo.TaobaoRegister;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.sdk.util.LogUtil;

/**
 * 删除agoo通知接收器
 */
public class AgooNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("ACTION_AGOO_NOTIFICATION_DELETE".equals(action)) {
            try {
                // A failed cast lands in the catch below and is only logged, so the receiver does
                // not crash.
                AgooMsg msg = (AgooMsg) intent.getSerializableExtra("msg");
                // Nothing is dismissed without a message id. The task id is not checked and may be
                // null.
                if(msg == null || msg.agooMsgId == null){
                    return;
                }
                TaobaoRegister.dismissMessage(context, msg.agooMsgId, msg.agooTaskId);
            } catch (Exception e) {
                LogUtil.e("AgooNotificationReceiver", e);
            }
        }
    }
}
