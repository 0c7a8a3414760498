package com.taobao.android.goldeneye.library;

import android.os.Handler;
import android.os.Looper;

/**
 * {@link MainHandler} used to make sure all the operation in the
 * main thread.
 */
public class MainHandler extends Handler {
  public MainHandler() {
    // Bound to the main looper, so posted work runs on the UI thread whichever thread creates the
    // handler.
    super(Looper.getMainLooper());
  }
}
