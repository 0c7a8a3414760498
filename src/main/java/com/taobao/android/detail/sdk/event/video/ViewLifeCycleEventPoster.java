/*
 * Static helpers that post video resume, pause and destroy events through EventCenter for the
 * given context. Each method does nothing when context is null, and in that case the callback is
 * never passed on.
 */
package com.taobao.android.detail.sdk.event.video;

import android.content.Context;

import com.taobao.android.trade.event.EventCallback;
import com.taobao.android.trade.event.EventCenter;

public class ViewLifeCycleEventPoster {


    public static void postViewOnResumeEvent(Context context, EventCallback callback){
        if(context != null){
            EventCenter.post(context, new VideoOnResumeEvent(), callback);
        }
    }

    /**
     * Both flags go straight into VideoOnPauseEvent in the same order. Swapping the two arguments
     * would misreport whether the pause came from scrolling.
     */
    public static void postViewOnPauseEvent(Context context, boolean isScrollPause, boolean arrowTop, EventCallback callback){
        if(context != null){
            EventCenter.post(context, new VideoOnPauseEvent(isScrollPause, arrowTop), callback);
        }
    }

    public static void postViewOnDestroyEvent(Context context, EventCallback callback){
        if(context != null){
            EventCenter.post(context, new VideoOnDestroyEvent(), callback);
        }
    }

}
