/*
 * Builds share messages and sends them through one ILWAPI kept in the static field mILWAPI.
 * registerAPP always replaces that field with a fresh instance, registers it with the keys from
 * JuhuasuanKeys and installs a display callback. shareComponent creates an instance itself only
 * when the field is still null. The four-argument createLWMessage delegates to the five-argument
 * form with the message type fixed to "SMS".
 */
package com.taobao.ju.android.common.api;

import android.content.Context;

import com.selrovel.openapi.ILWAPI;
import com.selrovel.openapi.e;
import com.selrovel.openapi.message.IILWMessage;
import com.taobao.ju.android.common.config.JuhuasuanKeys;
import com.taobao.ju.android.sdk.util.Logger2;

/**
 * 来往
 */
public class SelrovelAPI {
    private static ILWAPI mILWAPI;

    /**
     * 创建LW消息
     */
    public static IILWMessage createLWMessage(String sourceId, String imgUrl, String title, String targetUrl, String msgType) {
        String imgDefineUrl = null;
        String morePageDesc = null;
        String shortSourceDesc = "来自聚划算";
        String longSourceDesc = null;
        // Only sourceId, imgUrl, targetUrl, title and msgType come from the caller; the image
        // define URL, more-page description and long source description are passed as null, and
        // the short source description is always the fixed text set above.
        IILWMessage message = e.createComMessage(sourceId, imgUrl, imgDefineUrl, targetUrl, morePageDesc, longSourceDesc, title, shortSourceDesc, msgType);
        return message;
    }

    /**
     * 创建LW消息, 调用方默认短信
     */
    public static IILWMessage createLWMessage(String sourceId, String imgUrl, String title, String targetUrl) {
        return createLWMessage(sourceId, imgUrl, title, targetUrl, "SMS");
    }

    /**
     * 分享
     */
    public static boolean shareComponent(Context context, IILWMessage iLWMessage) {
        boolean isShare = false;
        if (mILWAPI == null) {
            mILWAPI = e.createLWAPI();
        }
        // Any Throwable, such as a NullPointerException from a null iLWMessage, is logged here and
        // the method then returns false.
        try {
            iLWMessage.setAppkey(JuhuasuanKeys.sJuhuasuan);
            iLWMessage.setMessageActiviy("selrovel.share.sdk.1111");
            // The appkey and activity string must be set on the message before the transfer; the
            // numeric id is the same one passed to registerAPP.
            isShare = mILWAPI.transactData(context, iLWMessage, 538120227);
        } catch (Throwable e) {
            Logger2.e("[SelrovelAPI]", "shareComponent", e);
        }
        return isShare;

    }

    /**
     * 注册来往
     */
    public static void registerAPP(final Context context) {
        mILWAPI = e.createLWAPI();
        // Only UnsatisfiedLinkError is caught; other failures reach the caller. After a caught
        // link error the callback below is still registered.
        try {
            mILWAPI.registerAPP(context, JuhuasuanKeys.sJuhuasuan, JuhuasuanKeys.sJuhuasuanS, 538120227, "聚划算");
        } catch (java.lang.UnsatisfiedLinkError e) {
            // 没有安装so的机器上防止Crash
            Logger2.e("SelrovelAPI", e);
        }

        // The callback returns 0 for every sourceId.
        mILWAPI.registerCallback(new ILWAPI.IIApiCallback() {
            @Override
            public int onDisplay(String sourceId) {
                return 0;
            }
        });

    }

}
