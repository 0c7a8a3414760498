/*
 * Applies an image that Phenix has loaded as the background of a view in an empty card; the
 * success event is passed straight on to onImageLoaded.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

class EmptyCardImageListener implements IPhenixListener<SuccPhenixEvent> {

    final EmptyCardViewHolder holder;
    final View view;

    EmptyCardImageListener(EmptyCardViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public boolean onHappen(SuccPhenixEvent succPhenixEvent) {
        return onImageLoaded(succPhenixEvent);
    }

    public boolean onImageLoaded(SuccPhenixEvent event) {
        final BitmapDrawable drawable = event.drawable;
        // Leaves the background unchanged when the event holds no drawable or the listener was
        // built with a null view.
        if (drawable != null && view != null) {
            view.setBackgroundDrawable(drawable);
        }
        return false;
    }
}
