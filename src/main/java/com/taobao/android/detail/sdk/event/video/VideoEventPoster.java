/*
 * Static entry points that wrap each video-related action in a new event object and post it on the
 * EventBus for the given Context, handing the caller's callback through unchanged. Every method
 * returns without posting when the Context is null, so the event is dropped and this code never
 * invokes the callback in that case. No state is kept between calls; each post builds a fresh
 * event.
 */
package com.taobao.android.detail.sdk.event.video;

import android.content.Context;

import com.taobao.android.detail.sdk.event.basic.GalleryPathEvent;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventCallback;
import com.taobao.avplayer.DWInstance;

/**
 *视频相关事件发送入口
 */
public class VideoEventPoster {

    /**
     * 发送关闭视频事件，高清关闭视频
     */
    public static void postCloseMinVideoEvent(Context context, EventCallback callback, boolean destroy) {
        if (context == null) {
            return;
        }
        // The destroy flag travels inside the close event; it is the only data the event carries.
        EventBus.post(context, new MinVideoCloseEvent(destroy), callback);
    }

    /**
     * 发送展现小视频事件,高清显示视频
     */
    public static void postShowMinVideoEvent(Context context, DWInstance dwInstance,EventCallback callback, DetailVideoSource source, int width, int height, int x, int y) {
        // A null player is rejected as well, because the event needs the view fetched from it.
        if (dwInstance == null || context == null) {
            return;
        }
        // The view is read from dwInstance at post time, so the event holds the player's view as
        // it is now; x and y land in the event's originalW and originalH fields.
        EventBus.post(context, new MinVideoShowEvent(dwInstance,dwInstance.getView(), source, width, height, x, y), callback);
    }

    /**
     * Posts a MinVideoExistEvent with no payload; the callback goes to EventBus as given.
     */
    public static void postMinVideoExistEvent(Context context, EventCallback callback) {
        if (context == null) {
            return;
        }
        EventBus.post(context, new MinVideoExistEvent(), callback);
    }

    /**
     * 发送重置表头播放时的视图
     */
    public static void postRestoreMinVideo(Context context, EventCallback callback){
        if (context == null) {
            return;
        }
        EventBus.post(context, new MinVideoRestoreEvent(), callback);
    }

    /**
     * 发送暂停其他通道视频播放事件
     *
     */
    public static void postPauseOtherPath(Context context, EventCallback callback){
        if (context == null) {
            return;
        }
        EventBus.post(context, new PauseOtherPathEvent(), callback);
    }

    /**
     * 可以播放画廊主图视频事件
     *
     */
    public static void postGalleryPathEvent(Context context, EventCallback callback, GallerySourceType gallerySourceType){
        if (context == null) {
            return;
        }
        // The gallery source type is the only data this event carries.
        EventBus.post(context, new GalleryPathEvent(gallerySourceType), callback);
    }

    /**
     * 暂停视频播放
     *
     */
    public static void postPauseVideoEvent(Context context, EventCallback callback){
        if (context == null) {
            return;
        }
        EventBus.post(context, new PauseVideoEvent(), callback);
    }

    /**
     * 重新开始视频播放
     *
     */
    public static void postRestarVideoEvent(Context context, EventCallback callback){
        if (context == null) {
            return;
        }
        EventBus.post(context, new RestartVideoEvent(), callback);
    }


    /**
     * Posts VideoInPopDialogEvent; the method below posts the matching VideoExitPopDialogEvent.
     */
    public static void postVideoInPopDialogEvent(Context context, EventCallback callback){
        if (context == null) {
            return;
        }
        EventBus.post(context, new VideoInPopDialogEvent(), callback);
    }
    public static void postVideoExitPopDialogEvent(Context context, EventCallback callback){
        if (context == null) {
            return;
        }
        EventBus.post(context, new VideoExitPopDialogEvent(), callback);
    }

    /**
     * Posts GalleryPopFromBarEvent with no payload under the same null-Context rule.
     */
    public static void postGalleryPopFromBarEvent(Context context, EventCallback callback){
        if (context == null) {
            return;
        }
        EventBus.post(context, new GalleryPopFromBarEvent(), callback);
    }
}
