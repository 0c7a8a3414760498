/*
 * Shares web pages to WeChat through one static IWXAPI created by registerAPP, which every other
 * public method uses without a null check. getReq turns a bitmap, URL, title and description into
 * a SendMessageToWX.Req. The bitmap is reduced by BitmapUtils.createShareBitmap and encoded as PNG
 * bytes for the thumbnail. sendRequestToWeiXin then sets the timeline or chat scene and sends the
 * request. checkTimeLineSupported compares the API level reported by the installed app with a
 * fixed threshold.
 */
package com.taobao.ju.android.common.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.taobao.ju.android.common.util.BitmapUtils;
import com.taobao.ju.android.sdk.util.Logger2;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * 微信
 */
public class WeixinAPI {

    /**
     * Lowest getWXAppSupportAPI value for which checkTimeLineSupported returns true; the test is
     * >=, so an equal value counts as supported.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    private static IWXAPI sWxApi;

    /**
     * 注册微信
     */
    public static void registerAPP(Context context) {
        sWxApi = WXAPIFactory.createWXAPI(context, null);
        sWxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 创建网页分享请求
     */
    public static SendMessageToWX.Req getReq(Bitmap bitmap, String webpageUrl, String title, String description) {
        SendMessageToWX.Req req = null;
        // Any Exception while building is logged and null is returned; sendRequestToWeiXin skips a
        // null req, so a failed build sends nothing.
        try {
            Bitmap backBitmap = BitmapUtils.createShareBitmap(bitmap);
            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = webpageUrl;
            WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
            wxMediaMessage.title = title;
            wxMediaMessage.description = description;
            if (backBitmap != null) {
                // The encoded bitmap is recycled afterwards, so it cannot be drawn again. The
                // caller's own bitmap is affected only if createShareBitmap returned that same
                // object.
                wxMediaMessage.thumbData = bmpToByteArray(backBitmap, true);
            }
            req = new SendMessageToWX.Req();
            // 用transaction字段来唯一标识一个请求
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = wxMediaMessage;
        } catch (Exception e) {
            Logger2.e("WeixinAPI", e);
        }
        return req;
    }

    /**
     * send req
     */
    public static void sendReq(SendMessageToWX.Req req) {
        sWxApi.sendReq(req);
    }

    /**
     * 微信分享检查
     */
    public static boolean checkTimeLineSupported() {
        int wxSdkVersion = sWxApi.getWXAppSupportAPI();
        if (wxSdkVersion >= TIMELINE_SUPPORTED_VERSION) {
            return true;
        } else {
            return false;
        }
    }

    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        // The quality value 100 is ignored for PNG, which is lossless. The whole bitmap is written
        // to memory before the optional recycle.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        // The bytes are copied out before close. Closing a ByteArrayOutputStream has no effect, so
        // the catch below only logs.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            Logger2.e("WeixinAPI", e);
        }
        return result;
    }

    /**
     * send Message to WeiXin
     */
    public static void sendRequestToWeiXin(boolean isTimeline, SendMessageToWX.Req req) {
        if (req != null) {
            // true targets the timeline scene and false targets a chat session. The scene must be
            // set before sendReq.
            if (isTimeline) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            sendReq(req);// 发送请求消息到微信
        }
    }

}
