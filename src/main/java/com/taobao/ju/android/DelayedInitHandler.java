package com.taobao.ju.android;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DelayedInitHandler extends Handler {

	final JuInitManager owner;

	DelayedInitHandler(JuInitManager owner) {
		super(Looper.getMainLooper());
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			owner.initAfterLaunch();
			owner.initAfterHomeCreated();
		}
	}
}
