/*
 * Handles a failed image fetch for a JuImageView: it logs the URL, may switch the view to its
 * failure image, marks the request ticket done and reports a null bitmap to the optional callback.
 */
package com.taobao.ju.android.sdk.image;

import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.verify.Verifier;

class ImageFailListener implements IPhenixListener<FailPhenixEvent> {
	
	final JuImageView.LoadCallback callback;
	final JuImageView view;
	
	ImageFailListener(JuImageView v, JuImageView.LoadCallback c) {
		view = v;
		callback = c;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	@Override
	public boolean onHappen(FailPhenixEvent event) {
		return onImageFail(event);
	}
	
	public boolean onImageFail(FailPhenixEvent event) {
		Logger2.e("JuImageView", "image fetch fail,url-->"+event.getUrl()+",juImageView is -->" + view);
	    // onLoadFail runs only when an error image distinct from the default is set and the view
	    // currently shows a drawable.
	    if (view.mErrorImageId != 0 && view.mErrorImageId != view.mDefaultImageId && view.getDrawable() != null) {
	        view.onLoadFail(false);
	    }
	    event.getTicket().setDone(true);
	    if (callback != null) {
	    	callback.onLoadResult(null);
	    }
		return true;
	}
}
