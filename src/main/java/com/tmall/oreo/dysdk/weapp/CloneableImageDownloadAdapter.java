/*
 * Abstract image download adapter that supports cloning, so one registered instance can act as a
 * per-engine prototype.
 */
package com.tmall.oreo.dysdk.weapp;

import com.taobao.weapp.adapter.WeAppImageDownloadAdapter;

public abstract class CloneableImageDownloadAdapter implements WeAppImageDownloadAdapter, Cloneable {
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
