/*
 * Handler tied to the main looper, so posted work runs on the UI thread.
 */
package com.taobao.android.goldeneye.library;

import android.os.Handler;
import android.os.Looper;

public class UIThreadHandler extends Handler{
    public UIThreadHandler() {
        super(Looper.getMainLooper());
    }

}
