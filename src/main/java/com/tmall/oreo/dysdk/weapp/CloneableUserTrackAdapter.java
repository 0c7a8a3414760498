/*
 * Abstract user-tracking adapter that supports cloning, so one registered instance can act as a
 * per-engine prototype.
 */
package com.tmall.oreo.dysdk.weapp;

import com.taobao.weapp.adapter.WeAppUserTrackAdapter;

public abstract class CloneableUserTrackAdapter implements WeAppUserTrackAdapter, Cloneable {
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
