package com.ju.wireless.module.search.adapter.juimpl;

import android.content.Context;

import com.tmall.wireless.module.search.adapter.RichMediaSdkAdapter;

/**
 * The result page tells the rich media (video) SDK of its life cycle; this app ships no such SDK,
 * so there is nothing to start, pause or release.
 */
public class RichMediaSdkAdapterImpl implements RichMediaSdkAdapter {

    @Override
    public void create(Context context) {
    }

    @Override
    public void resume(Context context) {
    }

    @Override
    public void pause(Context context) {
    }

    @Override
    public void destroy(Context context) {
    }
}
