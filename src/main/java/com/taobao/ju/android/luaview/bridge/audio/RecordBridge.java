/*
 * Forwards Lua recording calls to the interaction SDK binder that PoplayerNotifier hands out. No
 * state is held here: each method fetches the binder again on every call. When no binder is
 * present, startRecord and checkRecordPermission return false, getVoiceValue returns 0, and the
 * remaining methods do nothing.
 */
package com.taobao.ju.android.luaview.bridge.audio;

import com.taobao.ju.android.core.PoplayerNotifier;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider.BaseInteractSDKBinder;

import java.util.Observer;

/**
 * 声音录制
 */
public class RecordBridge {
    /**
     * 启动录音
     */
    public boolean startRecord() {
        // Fetched per call rather than cached, so a binder that appears or goes away between calls
        // is picked up.
        BaseInteractSDKBinder binder = PoplayerNotifier.getBinder();
        return (binder != null) ? binder.startRecord() : false;
    }

    /**
     * 停止录制
     */
    public void stopRecord() {
        BaseInteractSDKBinder binder = PoplayerNotifier.getBinder();
        if (binder != null) {
            binder.stopRecord();
        }
    }

    /**
     * 暂停
     */
    public void pauseRecord() {
        BaseInteractSDKBinder binder = PoplayerNotifier.getBinder();
        if (binder != null) {
            binder.pauseRecord();
        }
    }

    /**
     * 得到声音分贝值，无录音组件时为0
     */
    public float getVoiceValue() {
        BaseInteractSDKBinder binder = PoplayerNotifier.getBinder();
        // A 0 here cannot be told apart from a real silent reading.
        return (binder != null) ? binder.getVoiceValue() : 0.0f;
    }

    /**
     * 检查录音权限
     */
    public boolean checkRecordPermission() {
        BaseInteractSDKBinder binder = PoplayerNotifier.getBinder();
        return (binder != null) ? binder.checkRecordPermission() : false;
    }

    /**
     * 注册监听
     *
     * @param observer
     */
    public void addRecoadListener(Observer observer) {
        BaseInteractSDKBinder binder = PoplayerNotifier.getBinder();
        if (binder != null) {
            // Listeners added while no binder exists are dropped, not queued for later.
            binder.addRecoadListener(observer);
        }
    }

    /**
     * 移除监听
     *
     * @param observer
     */
    public void removeRecoadListener(Observer observer) {
        BaseInteractSDKBinder binder = PoplayerNotifier.getBinder();
        if (binder != null) {
            binder.removeRecoadListener(observer);
        }
    }

    /**
     * 清除所有监听
     */
    public void clearRecoadListener() {
        BaseInteractSDKBinder binder = PoplayerNotifier.getBinder();
        if (binder != null) {
            binder.clearRecoadListener();
        }
    }


}
