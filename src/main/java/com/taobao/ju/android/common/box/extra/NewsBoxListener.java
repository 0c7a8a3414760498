/*
 * Relays the handler's resume and stop events to the owning NewsBox's frame, and does nothing
 * while no frame has been inflated.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.box.extra.listener.ILooperBoxListener;

class NewsBoxListener implements ILooperBoxListener {
	final NewsBox owner;

	NewsBoxListener(NewsBox owner) {
		this.owner = owner;
	}

	@Override
	public void onResume() {
		if (owner.newsFrame != null) {
			owner.newsFrame.onResume();
		}

	}

	@Override
	public void onStop() {
		if (owner.newsFrame != null) {
			owner.newsFrame.onStop();
		}
	}

}
