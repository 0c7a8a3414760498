/*
 * Holds the Application and a SafeHandler bound to the main looper with this object as its
 * callback; destroy releases both.
 */
package com.taobao.business;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.taobao.util.SafeHandler;

import com.taobao.verify.Verifier;

public class BaseBusiness implements Handler.Callback {
	protected Application application;
	protected SafeHandler handler;

	public BaseBusiness(Application app) {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		application = app;
		this.handler = new SafeHandler(Looper.getMainLooper(), this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Returning false leaves the message marked as not handled.
		return false;
	}

	public void destroy() {
		application = null;
		if (handler != null) {
			handler.destroy();
			handler = null;
		}
	}
}
