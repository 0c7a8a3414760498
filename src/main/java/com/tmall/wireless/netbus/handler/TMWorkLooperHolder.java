/*
 * Lazily starts one background HandlerThread and hands out a TMNetHandler bound to its looper, so
 * messages sent there are handled off the main thread.
 */
package com.tmall.wireless.netbus.handler;

import android.os.HandlerThread;

public class TMWorkLooperHolder {
    private static TMNetHandler WORK_LOOPER_INSTANCE;

    public static TMNetHandler getWrapper() {
        if (WORK_LOOPER_INSTANCE == null) {

            HandlerThread handlerThread = new HandlerThread("netbus worklooper thread");
            handlerThread.start();
            // getLooper waits until the started thread has prepared its looper.
            WORK_LOOPER_INSTANCE =  new TMNetHandler(handlerThread.getLooper());
        }

        return WORK_LOOPER_INSTANCE;
    }



}
