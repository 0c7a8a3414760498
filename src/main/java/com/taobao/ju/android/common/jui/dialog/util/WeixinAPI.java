/*
 * Wraps the WeChat SDK in static calls around one IWXAPI instance, which registerAPP creates from
 * the application context and registers under the app id. getReq builds a web page share request
 * with title, description and a thumbnail, and shareTextMessage builds and sends a text share. The
 * send methods set the request's scene to timeline or chat session before dispatching.
 * checkTimeLineSupported compares the installed app's reported API level with a fixed threshold.
 */
package com.taobao.ju.android.common.jui.dialog.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class WeixinAPI {
    private static final String TAG = WeixinAPI.class.getSimpleName();
    private static IWXAPI       sIwxapi;

    public static void registerAPP(Context activity) {
        Context context = activity;
        if (activity instanceof Activity) {
            context = ((Activity) activity).getApplicationContext();
        }
        // The factory gets a null app id, and the id is supplied afterwards through registerApp.
        sIwxapi = WXAPIFactory.createWXAPI(context, null);
        sIwxapi.registerApp("YOUR_WEIXIN_APP_ID");
    }

    public static void openWXApp(boolean isWeiXinTimeLineScene, SendMessageToWX.Req req) {
        // The WeChat app is opened before the scene is set and the request sent.
        sIwxapi.openWXApp();
        if (isWeiXinTimeLineScene) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        sIwxapi.sendReq(req);

    }

    public static void openWXApp() {
        sIwxapi.openWXApp();
    }

    public static void shareTextMessage(String message, SendMessageToWX.Req req, boolean isWeiXinTimeLineScene) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = message;
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = textObject;
        // The message text is used both as the text object's content and as the media description.
        wxMediaMessage.description = message;

        // The caller's req is changed in place: message, timestamp transaction and scene are all
        // overwritten.
        req.message = wxMediaMessage;
        req.transaction = String.valueOf(System.currentTimeMillis());

        if (isWeiXinTimeLineScene) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }

        sIwxapi.sendReq(req);
    }

    public static SendMessageToWX.Req getReq(Bitmap iconBitmap, String webpageUrl, String title, String desc) {
        SendMessageToWX.Req localReq = null;
        try {
            // The thumbnail comes from ShareUtil.createShareBitmap and is stored as bytes only
            // when that result isn't null.
            Bitmap thumbBmp = ShareUtil.createShareBitmap(iconBitmap);

            WXWebpageObject localWXWebpageObject = new WXWebpageObject();
            // An empty URL leaves webpageUrl unset instead of storing an empty string.
            if (!TextUtils.isEmpty(webpageUrl)) {
                localWXWebpageObject.webpageUrl = webpageUrl;
            }

            WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
            localWXMediaMessage.title = title;
            localWXMediaMessage.description = desc;
            if (thumbBmp != null) {
                localWXMediaMessage.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true);
            }
            localReq = new SendMessageToWX.Req();
            localReq.transaction = String.valueOf(System.currentTimeMillis());
            localReq.message = localWXMediaMessage;
        } catch (Exception e) {
            Log.e(TAG, "getReq() ", e);
        }
        return localReq;
    }

    public static void sendReq(SendMessageToWX.Req req) {
        sIwxapi.sendReq(req);
    }

    public static boolean checkTimeLineSupported() {
        // Timeline sharing counts as supported when the installed app's reported API level is at
        // least this constant.
        return sIwxapi.getWXAppSupportAPI() >= 0x21020001;
    }

    public static void sendRequestToWeiXin(boolean isWeiXinTimeLineScene, SendMessageToWX.Req req) {
        // A null request is dropped; otherwise the scene is chosen from the flag and the request
        // goes through sendReq.
        if (req != null) {
            if (isWeiXinTimeLineScene) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            WeixinAPI.sendReq(req);
        }
    }

}
