/*
 * Runs box updates on this handler's thread, where a message with what 0 carries a Box in obj.
 */
package com.taobao.ju.android.common.box.engine;

import android.os.Handler;
import android.os.Message;

import com.taobao.verify.Verifier;

class BoxMessageHandler extends Handler {

	final BoxSys boxSys;

	BoxMessageHandler(BoxSys boxSys) {
		this.boxSys = boxSys;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
                Box box = (Box) msg.obj;
				// Other message codes fall to the default branch and are ignored.
				box.update(true);
				break;
			default:
		}
	}
}
