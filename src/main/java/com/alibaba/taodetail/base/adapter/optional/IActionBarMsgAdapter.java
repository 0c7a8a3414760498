package com.alibaba.taodetail.base.adapter.optional;

import android.content.BroadcastReceiver;

/**
 * A receiver from getBroadcastReceiver is meant to be registered for the action that
 * getBroadcastActionName returns.
 */
public interface IActionBarMsgAdapter {

	/**
	 * 
	 * get a broadcast action name
	 * 
	 */
	String getBroadcastActionName();

	/**
	 * 
	 * get the broadcast receiver that updates the given observer
	 * 
	 */
	BroadcastReceiver getBroadcastReceiver(ActionBarMsgObserver msgObserver);

	/**
	 * 
	 * update the msg count of the given observer
	 * 
	 */
	void updateActionBarMsg(ActionBarMsgObserver cntObsvr);
}
