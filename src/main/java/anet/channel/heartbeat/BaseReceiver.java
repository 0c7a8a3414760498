/*
 * Broadcast receiver that turns a command intent into a session ping by calling
 * SessionCenter.onPing().
 */
package anet.channel.heartbeat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anet.channel.SessionCenter;

import com.taobao.verify.Verifier;

public class BaseReceiver extends BroadcastReceiver {

    public BaseReceiver() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("anetwork.channel.intent.action.COMMAND".equals(intent.getAction())) {
            // A missing extra reads as -1, so only an explicit command of 1 triggers the ping.
            if (intent.getIntExtra("command", -1) == 1) {
                SessionCenter.getInstance().onPing();
            }
        }
    }
}
