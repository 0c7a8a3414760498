/*
 * Starts a video activity from a Context, given a source type and a source address.
 */
package com.tmall.wireless.module.search.adapter;

import android.content.Context;

public interface VideoAdapter {
    void startVideoActivity(Context context, String sourceType, String srcAddress);
}
