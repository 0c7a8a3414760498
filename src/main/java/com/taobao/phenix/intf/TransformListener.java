/*
 * Wraps a success listener so freshly loaded images are cached first, then forwards the possibly
 * transformed event to the wrapped callback.
 */
package com.taobao.phenix.intf;

import android.graphics.drawable.BitmapDrawable;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.PhenixEvent;
import com.taobao.phenix.intf.event.PhenixSuccessEvent;

class TransformListener implements IPhenixListener{
	private IPhenixListener<PhenixSuccessEvent> callback;
	private ImageRequestInfo request;

	@Override
	public boolean onHappen(PhenixEvent event) {
		return dispatchEvent((PhenixSuccessEvent)event);
	}

	TransformListener(IPhenixListener<PhenixSuccessEvent> callback,
			ImageRequestInfo request) {
		this.callback = callback;
		this.request = request;
	}
	public boolean dispatchEvent(PhenixSuccessEvent event) {
		//not from mem cache, hand the untransformed drawable to the request for caching
		if(!event.isFromMCache()) {
			BitmapDrawable drawable = event.getDrawable();
			if(drawable!=null&&drawable.getBitmap()!=null) {
				request.cacheDrawable(drawable);
			}
		}
		if(request.transformation!=null) {
			try {
				event.setDrawable(request.transformation.transform(event.getDrawable()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return callback.onHappen(event);
	}
}
