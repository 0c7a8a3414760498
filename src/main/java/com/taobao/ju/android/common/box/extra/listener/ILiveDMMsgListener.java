/*
 * Callback that receives a message type code and its response object.
 */
package com.taobao.ju.android.common.box.extra.listener;

public interface ILiveDMMsgListener {
    public void onMessageReceived(int what, Object response);
}
