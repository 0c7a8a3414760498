/*
 * Subclass of com.uploader.a.b that returns EnvConfig.getAppKey() as its app key; UploaderHolder
 * creates it with the application context.
 */
package com.taobao.ma.face38;

import android.content.Context;

import com.taobao.ju.android.common.config.EnvConfig;

class UploaderEnvConfig extends com.uploader.a.b {
    final UploaderHolder owner;

    UploaderEnvConfig(UploaderHolder holder, Context context) {
        super(context);
        owner = holder;
    }

    @Override
    public String getAppKey() {
        return EnvConfig.getAppKey();
    }
}
