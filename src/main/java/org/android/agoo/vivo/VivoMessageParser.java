/*
 * Pulls the push message text out of a notification-click intent and reports "vivo" as the source,
 * for use by the notification-click activity.
 */
package org.android.agoo.vivo;

import android.content.Intent;

import com.taobao.accs.utl.ALog;
import com.taobao.agoo.BaseNotifyClickActivity;

/**
 * Reads the vivo push payload from a notification click intent.
 */
public class VivoMessageParser implements BaseNotifyClickActivity.INotifyListener {

    @Override
    public String parseMsgFromIntent(Intent intent) {
        // Stays null when the intent is null, the extra is absent, or reading it throws; callers
        // must handle null.
        String msg = null;
        if (intent == null) {
            ALog.e("VivoMsgParseImpl", "parseMsgFromIntent null");
        } else {
            try {
                msg = intent.getStringExtra("vivo_payload");
                ALog.i("VivoMsgParseImpl", "parseMsgFromIntent", "msg", msg);
            } catch (Throwable e) {
                ALog.e("VivoMsgParseImpl", "parseMsgFromIntent", e);
            }
        }
        return msg;
    }

    @Override
    public String getMsgSource() {
        return "vivo";
    }

}
