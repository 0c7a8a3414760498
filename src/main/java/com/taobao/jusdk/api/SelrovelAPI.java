/*
 * Builds share messages and sends them through one lazily created ILWAPI instance kept in a static
 * field. createLWMessage fills a common message, shareComponent stamps the app key and message
 * activity on it before sending, and registerAPP replaces the shared instance with a fresh one
 * that has a callback registered.
 */
package com.taobao.jusdk.api;

import android.content.Context;
import android.util.Log;

import com.selrovel.openapi.ILWAPI;
import com.selrovel.openapi.LWAPIFactory;
import com.selrovel.openapi.message.IILWMessage;
import com.taobao.ju.android.common.jui.dialog.util.SelrovelConfig;

public class SelrovelAPI {

    private static ILWAPI mILWAPI;

    public static IILWMessage createLWMessage(String title, String text,
                                              String link, String pictureUrl, String shareType) {
        // The three null arguments leave those message slots empty, and link is passed as the
        // seventh argument.
        return LWAPIFactory.createComMessage(title, text, null, pictureUrl, null, null, link, "来自聚划算", shareType);
    }

    public static IILWMessage createLWMessage(String title, String text,
                                              String link, String pictureUrl) {
        return createLWMessage(title, text, link, pictureUrl, "SMS");
    }

    public static boolean shareComponent(Context context, IILWMessage IILWMessage) {
        boolean isSend = false;
        // Created here only if registerAPP has not run yet, so an instance made this way has no
        // callback registered.
        if (mILWAPI == null) {
            mILWAPI = LWAPIFactory.createLWAPI();
        }
        // Any Throwable, including the NullPointerException from a null message, is logged and
        // reported to the caller as false.
        try {
            IILWMessage.setAppkey(SelrovelConfig.sJuhuasuan);
            IILWMessage.setMessageActiviy("selrovel.share.sdk.1111");
            isSend = mILWAPI.transactData(context, IILWMessage, 538120227);
        } catch (Throwable t) {
            Log.e("[SelrovelAPI]", "shareComponent", t);
        }
        return isSend;
    }

    public static void registerAPP(Context context) {
        // This replaces any instance shareComponent already created, so later shares go through
        // this one.
        mILWAPI = LWAPIFactory.createLWAPI();
        mILWAPI.registerCallback(new ILWAPI.IIApiCallback() {
            @Override
            public int onDisplay(String payload) {
                return 0;
            }
        });
    }

}
