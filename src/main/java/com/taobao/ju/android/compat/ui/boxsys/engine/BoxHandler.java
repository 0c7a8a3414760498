/*
 * Runs box updates on this handler's thread: a message with what 0 carries a Box whose
 * update(true) climbs to the root.
 */
package com.taobao.ju.android.compat.ui.boxsys.engine;

import android.os.Handler;
import android.os.Message;

/**
 * 处理box的更新消息
 * 
 */
class BoxHandler extends Handler {

	final BoxSys owner;

	BoxHandler(BoxSys owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Box d = (Box) msg.obj;
			d.update(true);
			break;
		}
	}
}
