package com.taobao.ju.android.live.model;

/**
 * Result of leaving a chat room.
 */
public interface ILeaveListener {
    void onLeaveSuccess();

    void onLeaveFail();
}
