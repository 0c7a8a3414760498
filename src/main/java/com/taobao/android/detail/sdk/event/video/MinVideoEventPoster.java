/*
 * Each method builds a new video event from its arguments and passes it, together with the
 * caller's callback, to EventCenter.post for the given context. The class keeps no state between
 * calls, so the methods can be called in any order. Every method returns void, so any answer or
 * outcome reaches the caller only through the callback. What happens after posting depends on
 * EventCenter and whichever receivers handle the event.
 */
package com.taobao.android.detail.sdk.event.video;

import android.content.Context;

import com.taobao.android.detail.sdk.event.basic.GalleryPopPathEvent;
import com.taobao.android.trade.event.EventCallback;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.avplayer.DWInstance;

/**
 * Static helpers that post video events through EventCenter. Every method silently does
 * nothing when context is null, so the callback is then never passed on or invoked.
 */
public class MinVideoEventPoster {

    /**
     * The pause flag is passed unchanged into CloseMinVideoEvent.
     */
    public static void postCloseMinVideoEvent(Context context, EventCallback callback, boolean pause){
        if(context != null){
            EventCenter.post(context, new CloseMinVideoEvent(pause), callback);
        }
    }

    public static void postShowMinVideoEvent(Context context, DWInstance dwInstance, EventCallback callback,
                                             DetailVideoSource source, int width, int height,
                                             int originalWidth, int originalHeight){
        // Also checks dwInstance, because the event is built from dwInstance.getView(). With a
        // null instance nothing is posted and getView is never called.
        if(dwInstance != null && context != null){
            // Width, height, original width and original height are forwarded in that order
            // without scaling or checks. A width of 0 or a negative height, for example, reaches
            // the receiver exactly as given.
            EventCenter.post(context,
                    new ShowMinVideoEvent(dwInstance, dwInstance.getView(), source, width, height, originalWidth,
                            originalHeight),
                    callback);
        }
    }

    /**
     * The event carries no arguments, so any answer about an existing mini video can only come
     * back through the callback.
     */
    public static void postMinVideoExistEvent(Context context, EventCallback callback){
        if(context != null){
            EventCenter.post(context, new MinVideoExistEvent(), callback);
        }
    }

    public static void postRestoreMinVideo(Context context,  EventCallback callback){
        if(context != null){
            EventCenter.post(context, new RestoreMinVideoEvent(), callback);
        }
    }

    public static void postPauseOtherPath(Context context, EventCallback callback){
        if(context != null){
            EventCenter.post(context, new PauseOtherVideoEvent(), callback);
        }
    }

    /**
     * Builds GalleryPopPathEvent from the basic event package instead of this one, carrying the
     * gallery source type unchanged.
     */
    public static void postGalleryPathEvent(Context context, EventCallback eventCallback, GallerySourceType sourceType){
        if(context != null){
            EventCenter.post(context, new GalleryPopPathEvent(sourceType), eventCallback);
        }
    }

    public static void postPauseVideoEvent(Context context, EventCallback callback){
        if(context != null){
            EventCenter.post(context, new PauseVideoEvent(), callback);
        }
    }

    public static void postRestarVideoEvent(Context context, EventCallback callback){
        if(context != null){
            EventCenter.post(context, new RestartVideoEvent(), callback);
        }
    }

    public static void postVideoInPopDialogEvent(Context context, EventCallback callback){
        if (context != null) {
            EventCenter.post(context, new VideoInPopDialogEvent(), callback);
        }
    }
    public static void postVideoExitPopDialogEvent(Context context, EventCallback callback){
        if (context != null) {
            EventCenter.post(context, new VideoExitPopDialogEvent(), callback);
        }
    }

    public static void postGalleryPopFromBarEvent(Context context,  EventCallback callback){
        if(context != null){
            EventCenter.post(context, new GalleryPopFromBarEvent(), callback);
        }
    }
}
