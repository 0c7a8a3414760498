/*
 * Shows the bitmap from a success event in the ImageView, falling back to the request's
 * placeholder resource when the event carries no bitmap.
 */
package com.taobao.phenix.intf;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.PhenixEvent;
import com.taobao.phenix.intf.event.PhenixSuccessEvent;

class BitmapViewListener implements IPhenixListener{
	final ImageRequestInfo request;
	final ImageView view;
	BitmapViewListener(ImageRequestInfo request,ImageView view) {
		this.request = request;
		this.view = view;
	}
	@Override
	public boolean onHappen(PhenixEvent event) {
		PhenixSuccessEvent successEvent = (PhenixSuccessEvent)event;
		return showDrawable(successEvent);
	}
	public boolean showDrawable(PhenixSuccessEvent event) {
		boolean setted = false;
		if(event.getDrawable()!=null) {
			Bitmap bitmap = event.getDrawable().getBitmap();
			if(bitmap!=null) {
				view.setImageBitmap(bitmap);
				setted = true;
			}
		}
		// A placeholder id of 0 means none was chosen, so the view keeps its current image; the
		// placeholder is applied only when no bitmap was set above.
		if(!setted && request.placeholderResId!=0) {
			view.setImageResource(request.placeholderResId);
		}
		return true;
	}
}
