/*
 * Applies a successful image fetch to a JuImageView. A result whose URL doesn't start with the
 * view's current URL is ignored. When immediatePost is set, an immediate result is re-posted
 * through DeferredImageResult, so it is handled later as a non-immediate result. Otherwise the
 * bitmap is set, the ticket is marked done, an animation may start, and the callback receives the
 * bitmap, or null if there is none.
 */
package com.taobao.ju.android.sdk.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.verify.Verifier;

class ImageResultListener implements IPhenixListener<SuccPhenixEvent> {
	
	final JuImageView.LoadCallback callback;
	final boolean immediatePost;
	final JuImageView view;
	
	ImageResultListener(JuImageView v, boolean post, JuImageView.LoadCallback c) {
		view = v;
		immediatePost = post;
		callback = c;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	@Override
	public boolean onHappen(SuccPhenixEvent event) {
		return onImageSuccess(event);
	}
	
	public boolean onImageSuccess(SuccPhenixEvent event) {
		return handleResult(event, event.isImmediate());
	}
	
	public boolean handleResult(SuccPhenixEvent event, boolean isImmediate) {
		String resultUrl = event.getUrl();
		if (resultUrl != null && view.mImageUrl != null) {
			// The prefix check accepts suffixes appended to the requested URL, but drops results
			// for a URL the view has since replaced.
			if (!resultUrl.startsWith(view.mImageUrl)) {
				return true;
			}
		}
        if ((!isImmediate || !immediatePost)) {
        	BitmapDrawable drawable = event.getDrawable();
            if (drawable != null && drawable.getBitmap() != null) {
            	Bitmap bitmap = drawable.getBitmap();
                view.setImageBitmap(bitmap);
                event.getTicket().setDone(true);
                // The animation plays only for results that weren't immediate.
                if (!isImmediate) {
                    if (view.mAnim != null) {
                        view.startAnimation(view.mAnim);
                    }
                }
                if (callback != null) {
                	callback.onLoadResult(bitmap);
                }
            } else {
                view.showDefaultImage();
                // With no bitmap, an immediate result only shows the default image and doesn't
                // notify the callback.
                if (callback != null && !isImmediate) {
                	callback.onLoadResult(null);
                }
            }
        } else {
            view.post(new DeferredImageResult(this, event));
        }
		return true;
	}
	
}
