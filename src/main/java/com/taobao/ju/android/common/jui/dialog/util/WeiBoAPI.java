/*
 * Wraps the Weibo share SDK in static calls around one API instance, which registerAPP creates and
 * registers and which every send and response method uses. getReq builds a multi-part request
 * (text, plus image and web page when a bitmap is given), and getBitmapReq builds an image-only
 * one. The send methods need an Activity to hand each request to the SDK. handleWeiBoResponse
 * returns the SDK's handling of a result intent to the caller.
 */
package com.taobao.ju.android.common.jui.dialog.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;

public class WeiBoAPI {
    /** 微博分享接口实例 */
    private static IWeiboShareAPI sWeiboShareAPI;

    public static void registerAPP(Context activity) {
        try {
            Context context = activity;
            // Swapping an Activity for its application context keeps the static field from holding
            // on to an Activity.
            if (activity instanceof Activity) {
                context = ((Activity) activity).getApplicationContext();
            }
            sWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
            sWeiboShareAPI.registerApp();
        } catch (Throwable error) {
            Log.e("WeiBoAPI", "registerAPP() ", error);
        }
    }

    public static void shareAll(Activity activity, SendMultiMessageToWeiboRequest weiboRequest) {
        try {
            sWeiboShareAPI.sendRequest(activity, weiboRequest);
        } catch (Exception e) {
            Log.e("WeiBoAPI", "shareAll() ", e);
        }

    }

    /**
     * The Context overload sends only when the context is really an Activity; any other context is
     * skipped silently.
     */
    public static void shareAll(Context activity, SendMultiMessageToWeiboRequest weiboRequest) {
        try {
            if (activity instanceof Activity) {
                sWeiboShareAPI.sendRequest((Activity) activity, weiboRequest);
            }
        } catch (Exception e) {
            Log.e("WeiBoAPI", "shareAll() ", e);
        }
    }

    /**
     * 创建包含文本的消息对象
     *
     * @return 一条微博消息对象
     */
    private static TextObject getTextObj(String message) {
        TextObject textObject = new TextObject();
        textObject.text = message;
        return textObject;
    }

    /**
     * 创建包含图片的消息对象
     *
     * @param bitmap 待分享的图片
     * @return 一条微博消息对象
     */
    private static ImageObject getImageObj(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    /**
     * Title and description stay empty, and the thumbnail is whatever ShareUtil.createShareBitmap
     * makes from the bitmap, set only when that result isn't null.
     */
    private static WebpageObject getWebpageObj(String message, String webPageUrl, Bitmap bitmap) {
        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID gives each web page object its own identity.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = "";
        mediaObject.description = "";
        Bitmap currentBitmap = ShareUtil.createShareBitmap(bitmap);
        if (currentBitmap != null) {
            mediaObject.setThumbImage(currentBitmap);
        }
        mediaObject.actionUrl = webPageUrl;
        mediaObject.defaultText = message;
        return mediaObject;
    }

    public static SendMultiMessageToWeiboRequest getReq(String message, Bitmap bitmap, String webPageUrl) {
        // 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        // Text is always attached; the same bitmap feeds both the image object and the web page
        // thumbnail.
        weiboMessage.textObject = getTextObj(message);

        // 有图片时附加图片和网页对象
        if (bitmap != null) {
            weiboMessage.imageObject = getImageObj(bitmap);
            weiboMessage.mediaObject = getWebpageObj(message, webPageUrl, bitmap);
        }

        // 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        return request;
    }

    public static SendMessageToWeiboRequest getBitmapReq(Bitmap bitmap) {
        // 初始化微博的分享消息
        WeiboMessage weiboMessage = new WeiboMessage();
        // With a null bitmap the request carries a message with no media object.
        if (bitmap != null) {
            weiboMessage.mediaObject = getImageObj(bitmap);
        }

        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;
        return request;
    }

    public static void sendBitmapRequest(SendMessageToWeiboRequest reqQ, Activity context) {
        // A null request is ignored; nothing is sent and nothing is logged.
        if (reqQ != null) {
            sWeiboShareAPI.sendRequest(context, reqQ);
        }
    }

    public static void sendBitmapRequest(SendMessageToWeiboRequest reqQ, Context activity) {
        if (reqQ != null && activity instanceof Activity) {
            sWeiboShareAPI.sendRequest((Activity) activity, reqQ);
        }
    }

    public static void sendRequest(SendMultiMessageToWeiboRequest reqQ, Activity context) {
        if (reqQ != null) {
            sWeiboShareAPI.sendRequest(context, reqQ);
        }
    }

    /**
     * Returns whatever the SDK reports about handling this intent with the given response handler.
     */
    public static boolean handleWeiBoResponse(Intent intent, IWeiboHandler.Response response) {
        return sWeiboShareAPI.handleWeiboResponse(intent, response);
    }
}
