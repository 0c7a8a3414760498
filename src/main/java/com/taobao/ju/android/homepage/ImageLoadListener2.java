/*
 * Phenix listener that puts a successfully loaded image on a view. onHappen hands the success
 * event to applyDrawable, which sets the event's bitmap drawable as the view's background. Nothing
 * is set when either the drawable or the view is null.
 */
package com.taobao.ju.android.homepage;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.taobao.phenix.intf.event.IPhenixListener;

class ImageLoadListener2 implements IPhenixListener<com.taobao.phenix.intf.event.f> {
    
    final RecyclerViewTypes.BoxViewType holder;
    final View view;

    ImageLoadListener2(RecyclerViewTypes.BoxViewType holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public boolean onHappen(com.taobao.phenix.intf.event.f succPhenixEvent) {
        return applyDrawable(succPhenixEvent);
    }

    public boolean applyDrawable(com.taobao.phenix.intf.event.f event) {
        final BitmapDrawable drawable = event.drawable;
        if (drawable != null) {
            if (view != null) {
                view.setBackgroundDrawable(drawable);
            }
        }
        // The result is false whether or not a drawable was applied.
        return false;
    }

}
