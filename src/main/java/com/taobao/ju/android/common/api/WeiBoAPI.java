/*
 * Shares content through the Weibo SDK using one static IWeiboShareAPI. registerAPP must run
 * first, because shareAll, sendRequest and handleWeiBoResponse all dereference sWeiboShareAPI, and
 * only shareAll catches the resulting exception. getReq uses the private object builders to
 * assemble a SendMultiMessageToWeiboRequest from text, an optional bitmap and a URL. The caller
 * then hands that request to sendRequest or shareAll, and responses arriving in an Intent go
 * through handleWeiBoResponse.
 */
package com.taobao.ju.android.common.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.taobao.ju.android.common.util.BitmapUtils;
import com.taobao.ju.android.sdk.util.Logger2;

/**
 *   www.weibo.com
 */
public class WeiBoAPI {
    private static final String TAG = "WeiBoAPI";
    /**
     * Null until registerAPP succeeds, and it stays null if createWeiboAPI throws, since that
     * error is only logged.
     */
    private static IWeiboShareAPI sWeiboShareAPI;

    /**
     * 注册微博
     */
    public static void registerAPP(Context context) {
        // 创建微博分享接口实例
        try {
            sWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
            sWeiboShareAPI.registerApp();
        } catch (Throwable e) {
            Logger2.e(TAG, e);
        }
    }

    /**
     * 分享
     */
    public static void shareAll(Activity activity, SendMultiMessageToWeiboRequest req) {
        try {
            // Exceptions, including a NullPointerException when registerAPP has not set the API,
            // are logged instead of thrown; Errors are not caught.
            sWeiboShareAPI.sendRequest(activity, req);
        } catch (Exception e) {
            Logger2.e(TAG, e.toString(), e);
        }
    }

    /**
     * 创建文本消息对象。
     * 
     * @return 文本消息对象。
     */
    private static TextObject getTextObj(String text) {
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }

    /**
     * 创建图片消息对象。
     * 
     * @return 图片消息对象。
     */
    private static ImageObject getImageObj(Bitmap bm) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bm);
        return imageObject;
    }

    /**
     * 创建多媒体（网页）消息对象。
     * 
     * @return 多媒体（网页）消息对象。
     */
    private static WebpageObject getWebpageObj(String text, String webPageUrl, Bitmap bm) {
        WebpageObject mediaObject = new WebpageObject();
        // Each web page object gets a fresh GUID as its identifier.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = "";
        mediaObject.description = "";
        // The thumbnail comes from BitmapUtils.createShareBitmap; when that yields null, the
        // object is still returned with its URL and text but no thumbnail.
        Bitmap backBitmap = BitmapUtils.createShareBitmap(bm);
        if (backBitmap != null) {
            mediaObject.setThumbImage(backBitmap);
        }
        mediaObject.actionUrl = webPageUrl;
        mediaObject.defaultText = text;
        return mediaObject;
    }

    /**
     * 获得request
     */
    public static SendMultiMessageToWeiboRequest getReq(String text, Bitmap iconImg, String webPageUrl) {
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = WeiBoAPI.getTextObj(text);
        // Without an image the message carries text only: both the image object and the web page
        // object are left out, so webPageUrl is not sent.
        if (iconImg != null) {
            weiboMessage.imageObject = WeiBoAPI.getImageObj(iconImg);
            weiboMessage.mediaObject = WeiBoAPI.getWebpageObj(text, webPageUrl, iconImg);
        }

        // 2. 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        return request;
    }

    /**
     * 发送请求
     */
    public static void sendRequest(SendMultiMessageToWeiboRequest req, Activity activity) {
        // A null req is ignored. Unlike shareAll, any exception from the API, including one caused
        // by a null sWeiboShareAPI, reaches the caller.
        if (req != null) {
            sWeiboShareAPI.sendRequest(activity, req);// 发送请求消息到微博
        }
    }

    /**
     * 处理微博消息
     */
    public static boolean handleWeiBoResponse(Intent intent, IWeiboHandler.Response response) {
        // Passes the intent and the handler straight to the SDK and returns its result.
        return sWeiboShareAPI.handleWeiboResponse(intent, response);
    }

}
