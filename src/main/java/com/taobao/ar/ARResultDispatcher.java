/*
 * Turns AR events into Handler messages, one what code per event, with the target, barcode, url or
 * config path as obj. A single static Handler receives them all, and events sent while none is set
 * are dropped. Callers such as the asset threads run off the main thread, so delivery happens on
 * the Looper the Handler belongs to.
 */
package com.taobao.ar;

import android.os.Handler;
import android.os.Message;

public class ARResultDispatcher {
    public static final int AR_MESSAGE_BARCODE = 100;
    public static final int AR_MESSAGE_TARGETDETECTED = 101;
    public static final int AR_MESSAGE_VIDEOFOUND = 102;
    public static final int AR_MESSAGE_VIDEOLOST = 103;
    public static final int AR_MESSAGE_LOADINGVIDEO = 104;
    public static final int AR_MESSAGE_ASSETREADY = 200;
    public static final int AR_MESSAGE_VIDEODOWNLOAD_FAIL = 201;
    public static final int AR_MESSAGE_VIDEOCOMPLETE = 105;
    public static final int AR_MESSAGE_DISMISSLOADINGVIDEO = 106;

    /**
     * Set only by setHandler; clearHandler purges queued messages but leaves this field as it is.
     */
    private static Handler sHandler;

    public static void setHandler(Handler handler) {
        sHandler = handler;
    }

    public static void onTargetDetected(String target) {
        // The message is taken from the shared pool before the handler check, so it is built even
        // when nothing receives it.
        Message message = Message.obtain();
        message.what = AR_MESSAGE_TARGETDETECTED;
        message.obj = target;
        if (sHandler != null) {
            sHandler.sendMessage(message);
        }
    }
    
    public static void onBarcode(String barcode) {
        Message message = Message.obtain();
        message.what = AR_MESSAGE_BARCODE;
        message.obj = barcode;
        if (sHandler != null) {
            sHandler.sendMessage(message);
        }
    }

    public static void onVideoFound(String url) {
        Message message = Message.obtain();
        message.what = AR_MESSAGE_VIDEOFOUND;
        message.obj = url;
        if (sHandler != null) {
            sHandler.sendMessage(message);
        }
    }
    
    public static void onVideoLost() {
        Message message = Message.obtain();
        message.what = AR_MESSAGE_VIDEOLOST;
        if (sHandler != null) {
            sHandler.sendMessage(message);
        }
    }

    public static void showLoadingVideo() {
        Message message = Message.obtain();
        message.what = AR_MESSAGE_LOADINGVIDEO;
        if (sHandler != null) {
            sHandler.sendMessage(message);
        }
    }

    /**
     * 视频播放完成
     * @param videoUrl 视频地址
     */
    public static void onVideoCompleted(String videoUrl) {
        // The url argument is not attached, so receivers only learn that playback ended.
        Message message = Message.obtain();
        message.what = AR_MESSAGE_VIDEOCOMPLETE;
        if (sHandler != null) {
            sHandler.sendMessage(message);
        }
    }


    /**
     * obj is the absolute path of a targets.json; with the numbered layout this fires once per
     * version folder.
     */
    public static void onAssetReady(String configPath) {
        Message message = Message.obtain();
        message.what = AR_MESSAGE_ASSETREADY;
        message.obj = configPath;
        if (sHandler != null) {
            sHandler.sendMessage(message);
        }
    }

    public static void onVideoDownloadFail(){
        Message message = Message.obtain();
        message.what = AR_MESSAGE_VIDEODOWNLOAD_FAIL;
        if (sHandler != null) {
            sHandler.sendMessage(message);
        }
    }

    public static void dismissLoading() {
        Message message = Message.obtain();
        message.what = AR_MESSAGE_DISMISSLOADINGVIDEO;
        if (sHandler != null) {
            sHandler.sendMessage(message);
        }
    }

    /**
     * Removes pending messages of all nine codes from the given handler, which need not be the
     * stored one, so new events keep arriving until setHandler replaces it.
     */
    public static void clearHandler(Handler h) {
        if (h != null) {
            h.removeMessages(AR_MESSAGE_BARCODE);
            h.removeMessages(AR_MESSAGE_TARGETDETECTED);
            h.removeMessages(AR_MESSAGE_VIDEOFOUND);
            h.removeMessages(AR_MESSAGE_VIDEOLOST);
            h.removeMessages(AR_MESSAGE_LOADINGVIDEO);
            h.removeMessages(AR_MESSAGE_ASSETREADY);
            h.removeMessages(AR_MESSAGE_VIDEODOWNLOAD_FAIL);
            h.removeMessages(AR_MESSAGE_VIDEOCOMPLETE);
            h.removeMessages(AR_MESSAGE_DISMISSLOADINGVIDEO);
        }
    }
}
