/*
 * Reacts to a failed image load for an ImageLoadFeature. It sets the failed flag from the result
 * code, marks the event's ticket done, clears the image and shows the error background if one is
 * set. It then moves the feature to state 3 and forwards the event to the feature's own listener.
 */
package com.taobao.android.trade.cart.uikit.extend.feature.features;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.verify.Verifier;

class FailPhenixListener implements IPhenixListener {
    final ImageLoadFeature feature;

    FailPhenixListener(final ImageLoadFeature imageLoadFeature) {
        this.feature = imageLoadFeature;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public boolean onHappen(final com.taobao.phenix.intf.event.c phenixEvent) {
        return this.handleFailure((com.taobao.phenix.intf.event.a) phenixEvent);
    }
    
    public boolean handleFailure(final com.taobao.phenix.intf.event.a event) {
        final String s = "!!! FailPhenixEvent _onHappen" + this.feature.state + "url:" + this.feature.url;
        // Only result codes -1 and 404 set failed to true; any other code, such as 500, resets it
        // to false.
        switch (event.getResultCode()) {
            default: {
                this.feature.failed = false;
                break;
            }
            case -1:
            case 404: {
                this.feature.failed = true;
                break;
            }
        }
        event.getTicket().setDone(true);
        this.feature.imageView.setImageBitmap(null);
        // An errorResId of 0 means no error resource, so the existing background is kept.
        if (this.feature.errorResId != 0) {
            this.feature.imageView.setBackgroundResource(this.feature.errorResId);
        }
        this.feature.state = 3;
        final String s2 = "!!! mstate S_DONE_FAIL" + this.feature.state + "url:" + this.feature.url;
        if (this.feature.listener != null) {
            this.feature.listener.onHappen(event);
        }
        // Returns true whether or not a listener was registered.
        return true;
    }
}
