/*
 * Listener that copies foreground and background notifications onto the shared Foreground.instance
 * inForeground flag.
 */
package com.selrovel.protocol.android;

import com.taobao.verify.Verifier;

final class ForegroundFlagSetter implements Foreground.Listener {

    ForegroundFlagSetter() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onBecameForeground() {
        Foreground.instance.inForeground = true;
    }

    @Override
    public void onBecameBackground() {
        Foreground.instance.inForeground = false;
    }

}
