/*
 * Static helpers that post view lifecycle events for resume, pause and destroy through
 * EventCenter, each skipping the post when context is null.
 */
package com.taobao.android.detail.sdk.event.video;

import android.content.Context;

import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventCallback;

/**
 * 界面生命周期事件的发送
 */

public class ViewEvents {

    /**
     * Unlike the pause helper, this one takes the callback as its second argument.
     */
    public static void postViewOnResumeEvent(Context context, EventCallback eventCallback) {
        if (context == null) {
            return;
        }

        EventCenter.post(context, new ViewOnResumeEvent(), eventCallback);
    }

    /**
     * scrollPause 代表是否为滚动引起的暂停
     */
    public static void postViewOnPauseEvent(Context context, boolean scrollPause, boolean arrowTop, EventCallback eventCallback) {
        // Both flags are copied into ViewOnPauseEvent in the same order, scrollPause first and
        // then arrowTop, matching its constructor.
        if (context == null) {
            return;
        }

        EventCenter.post(context, new ViewOnPauseEvent(scrollPause, arrowTop), eventCallback);
    }

    public static void postViewOnDestroyEvent(Context context, EventCallback eventCallback) {
        if (context == null) {
            return;
        }

        EventCenter.post(context, new ViewOnDestroyEvent(), eventCallback);
    }
}
