/*
 * Callback contract for receiving android.os.Message objects, with the same signature as
 * Handler.handleMessage.
 */
package com.taobao.ju.android.live.utils;

import android.os.Message;

public interface IHandler {
     void handleMessage(Message msg);
}
