/*
 * When an image misses the memory cache, fills the feature's image view with a placeholder. A
 * background resource takes precedence over a placeholder drawable, and with neither the view is
 * simply cleared.
 */
package com.taobao.android.trade.cart.uikit.extend.feature.features;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.verify.Verifier;

class MemCacheMissPhenixListener implements IPhenixListener {
    final ImageLoadFeature feature;

    MemCacheMissPhenixListener(final ImageLoadFeature imageLoadFeature) {
        this.feature = imageLoadFeature;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public boolean onHappen(final com.taobao.phenix.intf.event.c phenixEvent) {
        return this.handleMemCacheMiss((com.taobao.phenix.intf.event.b) phenixEvent);
    }
    
    public boolean handleMemCacheMiss(final com.taobao.phenix.intf.event.b event) {
        final String s = "!!! MemCacheMissPhenixEvent _onHappen" + this.feature.state + "url:" + this.feature.url;
        // A nonzero resource id wins even when a placeholder drawable is also set; the bitmap is
        // cleared so the background shows through.
        if (this.feature.placeholderResId != 0) {
            final String s2 = "image load feature mem cache miss show placehold:" + this.feature.url;
            this.feature.imageView.setImageBitmap(null);
            this.feature.imageView.setBackgroundResource(this.feature.placeholderResId);
        }
        else if (this.feature.placeholderDrawable != null) {
            final String s3 = "image load feature mem cache miss show placehold forground:" + this.feature.url;
            // The drawable is set as the foreground image, and the background is left unchanged.
            this.feature.imageView.setImageDrawable(this.feature.placeholderDrawable);
        }
        else {
            this.feature.imageView.setImageBitmap(null);
        }
        // Always returns false, unlike the failure listener, which returns true.
        return false;
    }
}
