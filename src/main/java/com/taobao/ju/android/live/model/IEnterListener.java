package com.taobao.ju.android.live.model;

/**
 * Result of entering a chat room.
 */
public interface IEnterListener {
    void onEnterSuccess();

    void onEnterFail();
}
