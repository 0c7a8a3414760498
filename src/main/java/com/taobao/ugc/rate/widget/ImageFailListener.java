/*
 * Handles a failed Phenix image load for a RatingView by switching its image to the view's
 * unselected URL with a placeholder drawable, then reporting the event as handled.
 */
package com.taobao.ugc.rate.widget;

import com.taobao.ju.android.R;
import com.taobao.phenix.intf.event.IPhenixListener;

class ImageFailListener implements IPhenixListener {
    final RatingView view;

    ImageFailListener(RatingView view) {
        this.view = view;
    }

    @Override
    public boolean onHappen(com.taobao.phenix.intf.event.PhenixEvent event) {
        // The cast means this listener must be registered only for failure events.
        return onImageFailed((com.taobao.phenix.intf.event.FailPhenixEvent) event);
    }

    public boolean onImageFailed(com.taobao.phenix.intf.event.FailPhenixEvent event) {
        // If the unselected URL itself failed, this check stops another reload.
        if (!view.mDrawableState.unSelected.equalsIgnoreCase(view.mImageView.getImageUrl())) {
            view.mImageView.asyncSetImageUrl(view.mDrawableState.unSelected);
            view.mImageView.setPlaceHoldImageResId(R.drawable.rate_ugc_rating_favor);
        }
        return true;
    }
}
