/*
 * Wraps a named channel: building one registers it with the shared MessageChannelManager,
 * postMessage sends through the manager to other channels of the same name, and incoming messages
 * are passed to the callback.
 */
package com.taobao.weaver.broadcast;

import android.content.Context;

/**
 * 消息通道
 */
public class MessageChannel {

    private final Context context;
    public final String channel;
    public MessageCallback callback;
    /**
     * Guards close so the manager is told only once, whether close runs directly or from finalize.
     */
    private boolean openState;

    public MessageChannel(Context context, String channel, MessageCallback callback) {
        this.context = context;
        this.channel = channel;
        this.callback = callback;
        this.openState = true;
        MessageChannelManager.getInstance(context).register(this);
    }

    /**
     * 发送消息
     *
     * @param message message
     */
    public void postMessage(Object message) {
        MessageChannelManager.getInstance(context).postMessage(this, message);
    }

    /**
     * The callback field is public and may be replaced or null; with null the message is dropped.
     */
    public final void onMessage(Object message) {
        if (callback != null) {
            callback.onMessage(message);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }

    /**
     * 释放消息通道
     */
    public void close() {
        if (openState) {
            MessageChannelManager.getInstance(context).unregister(this);
            openState = false;
        }
    }
}
