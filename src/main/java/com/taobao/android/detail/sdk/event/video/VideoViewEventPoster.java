/*
 * Static helpers that post page lifecycle events (resume, pause, destroy) for video views on the
 * EventBus of the given Context, each skipping the post when the Context is null.
 */
package com.taobao.android.detail.sdk.event.video;

import android.content.Context;

import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventCallback;

/**
 * 视频生命周期相关系统事件发送入口
 */
public class VideoViewEventPoster {

    /**
     * 发送页面继续事件
     */
    public static void postViewOnResumeEvent(Context context, EventCallback callback) {
        if (context == null) {
            return;
        }
        EventBus.post(context, new VideoViewOnResumeEvent(), callback);
    }


    /**
     * 发送页面暂停事件
     */
    public static void postViewOnPauseEvent(Context context, boolean isFinished, boolean isJump, EventCallback callback) {
        if (context == null) {
            return;
        }
        // Both flags are passed into the pause event unchanged; unlike the other two methods, the
        // callback comes last in the parameter list.
        EventBus.post(context, new VideoViewOnPauseEvent(isFinished, isJump), callback);
    }

    /**
     * 发送页面销毁事件
     */
    public static void postViewOnDestroyEvent(Context context, EventCallback callback) {
        if (context == null) {
            return;
        }
        EventBus.post(context, new VideoViewOnDestroyEvent(), callback);
    }


}
