/*
 * Static helpers that each build one video or gallery event and hand it to EventCenter.post
 * together with the caller's context and callback. Every method first returns silently when
 * context is null, so nothing is posted and these helpers never invoke the callback;
 * postShowMinVideoEvent also skips a null DWInstance. The helpers hold no state, and the only
 * derived value is the video view, read from the player instance at post time.
 */
package com.taobao.android.detail.sdk.event.video;

import android.content.Context;

import com.taobao.android.detail.sdk.event.basic.GallerySourceEvent;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventCallback;
import com.taobao.avplayer.DWInstance;

/**
 * 小窗播放相关事件的发送
 */

public class VideoEvents {
    /**
     * The pause flag passes straight into CloseMinVideoEvent; a null context drops the request.
     */
    public static void postCloseMinVideoEvent(Context context, EventCallback eventCallback, boolean pause) {
        if (context == null) {
            return;
        }

        EventCenter.post(context, new CloseMinVideoEvent(pause), eventCallback);
    }

    public static void postShowMinVideoEvent(Context context, DWInstance dwInstance, EventCallback eventCallback, DetailVideoSource videoSource, int width, int height, int originalW, int originalH) {
        // Both checks are needed, since dwInstance.getView() below would throw on a null instance.
        if (dwInstance == null || context == null) {
            return;
        }

        // The view is read from the player here, so the event pairs the instance with the view it
        // returns at this moment.
        EventCenter.post(context, new ShowMinVideoEvent(dwInstance,dwInstance.getView(), videoSource, width, height, originalW,  originalH), eventCallback);
    }

    public static void postMinVideoExistEvent(Context context, EventCallback eventCallback) {
        if (context == null) {
            return;
        }
        EventCenter.post(context, new MinVideoExistEvent(), eventCallback);
    }

    public static void postRestoreMinVideo(Context context, EventCallback eventCallback) {
        if (context == null) {
            return;
        }
        EventCenter.post(context, new RestoreMinVideoEvent(), eventCallback);
    }

    public static void postPauseOtherPath(Context context, EventCallback eventCallback) {
        if (context == null) {
            return;
        }
        EventCenter.post(context, new PauseOtherPathEvent(), eventCallback);
    }

    /**
     * Wraps the source type in a GallerySourceEvent; a null sourceType is passed through
     * unchecked.
     */
    public static void postGalleryPathEvent(Context context, EventCallback eventCallback, GallerySourceType sourceType) {
        if (context == null) {
            return;
        }
        EventCenter.post(context, new GallerySourceEvent(sourceType), eventCallback);
    }

    public static void postPauseVideoEvent(Context context, EventCallback eventCallback) {
        if (context == null) {
            return;
        }
        EventCenter.post(context, new PauseVideoEvent(), eventCallback);
    }

    /**
     * Posts RestartVideoEvent, the counterpart of postPauseVideoEvent.
     */
    public static void postRestarVideoEvent(Context context, EventCallback eventCallback) {
        if (context == null) {
            return;
        }
        EventCenter.post(context, new RestartVideoEvent(), eventCallback);
    }

    /**
     * Entering and leaving the pop dialog are separate events, IDs 28010 and 28011.
     */
    public static void postVideoInPopDialogEvent(Context context, EventCallback eventCallback){
        if (context == null) {
            return;
        }
        EventCenter.post(context, new VideoInPopDialogEvent(), eventCallback);
    }

    public static void postVideoExitPopDialogEvent(Context context, EventCallback eventCallback){

        if (context == null) {
            return;
        }
        EventCenter.post(context, new VideoExitPopDialogEvent(), eventCallback);
    }

    public static void postGalleryPopFromBarEvent(Context context, EventCallback eventCallback){
        if (context == null){
            return;
        }
        EventCenter.post(context, new GalleryPopFromBarEvent(),eventCallback);
    }
}
