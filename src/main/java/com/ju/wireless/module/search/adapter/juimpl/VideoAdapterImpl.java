/*
 * Video adapter whose startVideoActivity ignores its arguments and starts nothing.
 */
package com.ju.wireless.module.search.adapter.juimpl;

import android.content.Context;

import com.tmall.wireless.module.search.adapter.VideoAdapter;

public class VideoAdapterImpl implements VideoAdapter {

    @Override
    public void startVideoActivity(Context context, String url, String title) {
    }

}
