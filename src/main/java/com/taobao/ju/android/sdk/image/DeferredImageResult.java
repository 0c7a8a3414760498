/*
 * Runnable that replays a success event into an ImageResultListener with isImmediate false, so
 * handling happens when the view runs the posted task.
 */
package com.taobao.ju.android.sdk.image;

import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.verify.Verifier;

class DeferredImageResult implements Runnable {

	final SuccPhenixEvent event;
	final ImageResultListener listener;
	
	DeferredImageResult(ImageResultListener l, SuccPhenixEvent e) {
		listener = l;
		event = e;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	@Override
	public void run() {
		listener.handleResult(event, false);
	}
	
}
