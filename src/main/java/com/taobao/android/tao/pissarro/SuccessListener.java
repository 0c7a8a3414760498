/*
 * Turns a Phenix success event into an ImageLoadResult that holds the drawable and the requested
 * url, then passes it to the ImageLoaderListener's onSuccess. PissarroImageLoader registers one on
 * each listener-based fetch.
 */
package com.taobao.android.tao.pissarro;

import android.graphics.drawable.BitmapDrawable;

import com.taobao.android.pissarro.adaptive.image.ImageLoadResult;
import com.taobao.android.pissarro.adaptive.image.ImageLoaderListener;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.PhenixEvent;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

class SuccessListener implements IPhenixListener {

    final PissarroImageLoader loader;
    final ImageLoaderListener listener;
    final String url;

    SuccessListener(PissarroImageLoader loader, String url, ImageLoaderListener listener) {
        this.loader = loader;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public boolean onHappen(PhenixEvent c) {
        return handleSuccess((SuccPhenixEvent) c);
    }

    public boolean handleSuccess(SuccPhenixEvent event) {
        // Intermediate results and events without a drawable are skipped, so the listener gets
        // only a final image; false is returned either way.
        if (event.getDrawable() == null || event.isIntermediate()) {
            return false;
        }
        BitmapDrawable drawable = event.getDrawable();
        ImageLoadResult result = new ImageLoadResult();
        result.setDrawable(drawable);
        // The url is the one given at construction, not one read from the event.
        result.setUrl(url);
        listener.onSuccess(result);
        return false;
    }

}
