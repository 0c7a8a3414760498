/*
 * Turns history-change broadcasts into Handler messages: when the intent's history-change extra is
 * true, it sends HISTORY_KEY_CHANGE to the handler given at construction, so the update runs on
 * that handler's looper thread.
 */
package com.taobao.ju.android.order.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

public class HistoryKeyReceiver extends BroadcastReceiver{
	private Handler handler;
	
	public HistoryKeyReceiver(Handler handler){
		this.handler = handler;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(handler != null){
			// A null intent, a missing extra or a false extra all produce no message.
			if(intent == null){
			} else {
				boolean change = intent.getBooleanExtra(HistoryKeyBroadcasts.BROADCAST_HISTORY_KEY_CHANGE, false);
				if(change){
					Message msg = new Message();
					msg.what = HistoryKeyBroadcasts.HISTORY_KEY_CHANGE;
					handler.sendMessage(msg);
				}
			}
		}
	}
	
}
