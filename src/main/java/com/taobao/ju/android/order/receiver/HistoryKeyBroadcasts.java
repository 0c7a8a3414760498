/*
 * Sends the search-history change notice as a broadcast with action "orderRefresh" and a true
 * boolean extra under BROADCAST_HISTORY_KEY_CHANGE, which HistoryKeyReceiver reads.
 */
package com.taobao.ju.android.order.receiver;

import android.content.Context;
import android.content.Intent;

public class HistoryKeyBroadcasts {
	public final static int HISTORY_KEY_CHANGE = 0x2;
	public static String BROADCAST_HISTORY_KEY_CHANGE = "historyKeyChange";
	public static String INPUT_SEARCH_KEY = "inputSearchKey";
	
	//通知历史搜索 有更新
	public static void sendBroadcastHistoryChange(Context context){
		// A null context sends nothing.
		if(context != null){
			Intent intent = new Intent();
			intent.setAction("orderRefresh");
			intent.putExtra(BROADCAST_HISTORY_KEY_CHANGE, true);
			context.sendBroadcast(intent);
		}
	}
}
