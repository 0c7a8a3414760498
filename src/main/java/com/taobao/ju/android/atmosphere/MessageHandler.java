/*
 * Handler that runs any Runnable carried in a message's obj field.
 */
package com.taobao.ju.android.atmosphere;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
	final AtmosphereManager manager;

	MessageHandler(AtmosphereManager atmosphereManager) {
		manager = atmosphereManager;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages whose obj is null or not a Runnable are dropped without action.
		if(msg.obj instanceof Runnable){
			((Runnable)msg.obj).run();
		}
	}
}
