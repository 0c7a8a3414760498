// Stand-in for the Alipay cashier's context holder (outside code that can't be had): hands out the application.
package com.alipay.android.app.sys;

import android.content.Context;

public class MspContextHolder {

    private static final MspContextHolder INSTANCE = new MspContextHolder();

    public static MspContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
