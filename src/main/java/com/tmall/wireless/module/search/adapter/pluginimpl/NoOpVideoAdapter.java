/*
 * Implements VideoAdapter with an empty startVideoActivity, so no activity opens for the given vid
 * or url.
 */
package com.tmall.wireless.module.search.adapter.pluginimpl;

import android.content.Context;

import com.tmall.wireless.module.search.adapter.VideoAdapter;

public class NoOpVideoAdapter implements VideoAdapter {
    @Override
    public void startVideoActivity(Context context, String vid, String url) {
    }
}
