/*
 * Shares one TMNetHandler bound to the main looper, created when the class loads, so messages sent
 * to it are handled on the main thread.
 */
package com.tmall.wireless.netbus.handler;

import android.os.Looper;

public class TMMainLooperHolder {

    private static TMNetHandler MAIN_LOOPER_INSTANCE = new TMNetHandler(Looper.getMainLooper());

    public static TMNetHandler getWrapper() {

        return MAIN_LOOPER_INSTANCE;
    }
}
