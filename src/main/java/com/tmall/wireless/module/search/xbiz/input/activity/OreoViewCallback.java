/*
 * Receives the asynchronously created oreo view and places it in the container the holder returned
 * for that request, unless the holder was recycled meanwhile. Creation errors are only logged,
 * leaving that container empty.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.tmall.oreo.OreoCallback;
import com.tmall.oreo.OreoParams;
import com.tmall.oreo.exception.OreoException;

final class OreoViewCallback implements OreoCallback {

    final AsyncOreoViewHolder owner;
    final FrameLayout container;

    OreoViewCallback(AsyncOreoViewHolder holder) {
        owner = holder;
        // The container is captured when the callback is built, so a later createView call that
        // replaces holder.container does not redirect this view.
        container = holder.container;
    }

    @Override
    public void onSuccess(String s, View view, OreoParams oreoCallbackInfo) {
        if (!owner.recycled) {
            container.addView(view);
        } else {
            Log.e("TMSearchSuggestOreo", "Suggest oreo wrapper has been recycled.");
        }
    }

    @Override
    public void onException(String s, OreoException e, OreoParams oreoCallbackInfo) {
        Log.e("TMSearchSuggestOreo", "Create oreo exception: " + s + " " + e);
    }
}
