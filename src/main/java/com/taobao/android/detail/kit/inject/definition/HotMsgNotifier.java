/*
 * Callback-based reminder service: checkNotified reports through INotifyCallback whether a
 * reminder already exists for an id, and notifyMsg sends one, answering through IMsgCallback with
 * success or an error code and message.
 */
package com.taobao.android.detail.kit.inject.definition;

import android.content.Context;

import com.taobao.android.detail.sdk.event.params.ReminderParams;

/**
 * 消息提醒接口
 */
public interface HotMsgNotifier {
    /**
     * 检查是否重复提醒
     */
    void checkNotified(Context context, String wwwAliId, INotifyCallback callback);

    /**
     * 消息提醒
     *
     * @param reminderParams 参数
     */
    void notifyMsg(Context context, ReminderParams reminderParams, IMsgCallback callback);

    public interface INotifyCallback {
        void onSuccess(Context context, boolean isNotified);

        void onFailure(Context context, int notifyError, String msg);
    }

    public interface IMsgCallback {
        void onSuccess(Context msg);

        void onFailure(Context context, int errorCode, String msg);
    }
}
