/*
 * Reacts to a failure event by showing the request's error image resource in the ImageView.
 */
package com.taobao.phenix.intf;

import android.widget.ImageView;

import com.taobao.phenix.intf.event.FailureEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.PhenixEvent;

class ErrorViewListener implements IPhenixListener{
	final ImageRequestInfo request;
	final ImageView view;
	ErrorViewListener(ImageRequestInfo request,ImageView view) {
		this.request = request;
		this.view = view;
	}
	@Override
	public boolean onHappen(PhenixEvent evt) {
		FailureEvent event = (FailureEvent)evt;
		return showErrorPlaceholder(event);
	}

	public boolean showErrorPlaceholder(FailureEvent event) {
		// An id of 0 means no error resource was chosen, so the view is left unchanged; true is
		// returned either way.
		if(request.errorResId!=0) {
			view.setImageResource(request.errorResId);
		}
		return true;
	}
}
