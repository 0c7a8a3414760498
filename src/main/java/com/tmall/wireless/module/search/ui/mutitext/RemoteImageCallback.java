/*
 * Completes a HolderDrawable handed out by RemoteImageGetter once its asynchronous load ends, then
 * invalidates the owner's TextView so the text redraws with it.
 */
package com.tmall.wireless.module.search.ui.mutitext;

import android.graphics.drawable.BitmapDrawable;

import com.tmall.wireless.ui.util.TMImageUtil;

class RemoteImageCallback implements TMImageUtil.LoadImageListener {

    final RemoteImageGetter owner;
    final RemoteImageGetter.HolderDrawable holder;

    RemoteImageCallback(RemoteImageGetter owner,RemoteImageGetter.HolderDrawable holder){
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onSuccess(BitmapDrawable drawable) {

        holder.setBounds(0, 0, owner.width, owner.height);
        drawable.setBounds(0, 0, owner.width, owner.height);

        holder.drawable = drawable;
        owner.textView.invalidate();

    }

    @Override
    public void onFail() {

        // On failure the holder gets its size but no drawable, so it keeps the space and draws
        // nothing.
        holder.setBounds(0, 0, owner.width, owner.height);
        owner.textView.invalidate();

    }
}
