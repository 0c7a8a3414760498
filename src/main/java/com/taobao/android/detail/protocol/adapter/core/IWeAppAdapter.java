/*
 * Lets a host return its mini-app engine for an activity, typed only as Object, so callers must
 * cast it.
 */
package com.taobao.android.detail.protocol.adapter.core;

import android.app.Activity;

import java.io.Serializable;

public interface IWeAppAdapter extends Serializable {

    /**
     * 获取小程序引擎
     */
    public Object getWeAppEngine(Activity activity);

}
