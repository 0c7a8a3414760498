/*
 * Forwards a successful Phenix image load to a TitlePreIconListUtil.ParseLisenter as a Bitmap,
 * returning false after handling the event.
 */
package com.tmall.wireless.module.search.ui.mutitext;

import android.graphics.drawable.BitmapDrawable;

import com.taobao.phenix.intf.event.IPhenixListener;

final class ImageSuccessListener implements IPhenixListener<com.taobao.phenix.intf.event.SuccPhenixEvent> {

    final TitlePreIconListUtil.ParseLisenter listener;

    ImageSuccessListener(TitlePreIconListUtil.ParseLisenter listener){
        this.listener = listener;
    }

    @Override
    public boolean onHappen(com.taobao.phenix.intf.event.SuccPhenixEvent event) {

        BitmapDrawable bitmap = event.getDrawable();
        // When the drawable or its bitmap is null, neither onSuccess nor onFailed is called, so
        // the listener hears nothing.
        if (bitmap != null && bitmap.getBitmap() != null) {
            listener.onSuccess(bitmap.getBitmap());
        }

        return false;

    }

}
