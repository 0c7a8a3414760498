/*
 * Re-delivers an image result to its listener from the view's message queue, forcing the deferred,
 * non-immediate handling path.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

class ImageDeliverRunnable implements Runnable {
	final ImageSuccessListener owner;
	final com.taobao.phenix.intf.event.f result;

	ImageDeliverRunnable(ImageSuccessListener listener,
			com.taobao.phenix.intf.event.f event) {
		this.owner = listener;
		this.result = event;
	}

	public void run() {
		this.owner.handleResult(this.result, false);
	}
}
