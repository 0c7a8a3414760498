/*
 * Broadcast receiver that logs every action it receives and passes stage event intents to the
 * StageManager it was built with.
 */
package com.taobao.ju.android.tabbar.showstage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.ju.android.sdk.util.LogUtil;

class StageEventReceiver extends BroadcastReceiver {
    final /* synthetic */ StageManager this$0;

    StageEventReceiver(final StageManager stageManager) {
        super();
        this.this$0 = stageManager;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            final String s = intent.getAction();
            LogUtil.d("ShowStage", " BroadcastReceiver onReceive action:" + s);
            // The constant is compared first, so a null action falls through without throwing;
            // other actions are only logged.
            if ("com.taobao.ju.android.stage.event".equals(s)) {
                this.this$0.onBcReceiver(intent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
