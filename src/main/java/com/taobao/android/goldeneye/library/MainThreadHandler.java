/*
 * A Handler bound to the main looper, whatever thread constructs it.
 */
package com.taobao.android.goldeneye.library;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    public MainThreadHandler() {
        super(Looper.getMainLooper());
    }
}
