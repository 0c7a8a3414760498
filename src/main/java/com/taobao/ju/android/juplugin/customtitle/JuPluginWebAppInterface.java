/*
 * Handles the setNaviBarRightItem JavaScript call. It turns the call's JSON argument into a Bundle
 * and posts it, as an ACTIONBAR_MENU_RIGHT message, to the handler exposed by a hosting
 * ChannelImageTitleActivity.
 */
package com.taobao.ju.android.juplugin.customtitle;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.taobao.windvane.util.p;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JuPluginWebAppInterface extends android.taobao.windvane.jsbridge.a{
    private Handler mHandler;

    @Override
    public void initialize(Context context, IWVWebView mWebView) {
        super.initialize(context, mWebView);
        // The handler is fetched only once, here. With any other host, or if the fragment has not
        // yet created its handler, mHandler stays null and requests are dropped silently.
        if(mContext instanceof ChannelImageTitleActivity){
            mHandler = ((ChannelImageTitleActivity) mContext).getHandlerForJs();
        }
    }

    public boolean execute(String link, String data, android.taobao.windvane.jsbridge.c wvCallBackContext) {
        boolean parsed = false;
        // Only this action is recognised; returning false for any other name reports it as not
        // handled.
        if("setNaviBarRightItem".equals(link)){
            parsed = true;
            setNaviBarRightItem(wvCallBackContext, data);
        }
        return parsed;
    }

    public void setNaviBarRightItem(android.taobao.windvane.jsbridge.c wvCallBackContext, String data){
        // Empty data returns without touching the callback.
        if(!TextUtils.isEmpty(data)){
            try {
                JSONObject param = new JSONObject(data);
                Bundle bundle = new Bundle();
                boolean iconFont=false;
                // Missing keys fall back to defaults. For example, {"title":"Share"} yields icon
                // "", title Share, fromNative false and iconFont false.
                String icon = param.optString("icon", "");
                boolean fromNative = param.optBoolean("fromNative",false);
                iconFont = param.optBoolean("iconFont",false);
                String title = param.optString("title","");
                bundle.putString("icon", icon);
                bundle.putString("title",title);
                bundle.putBoolean("fromNative",fromNative);
                bundle.putBoolean("iconFont", iconFont);
                Message msg = Message.obtain();
                msg.what = JuPluginCustomTitleFragment.ACTIONBAR_MENU_RIGHT;
                msg.obj = bundle;
                if(mHandler != null){
                    mHandler.sendMessage(msg);
                }
                // Reached even when no handler received the message.
                wvCallBackContext.b();
            } catch (JSONException e) {
                // Invalid JSON logs the raw data and calls c on the callback instead of b.
                p.e("JuPluginWebAppInterface", "setNaviBarRightItem: param parse to JSON error, param=" + data);
                wvCallBackContext.c();
            }
        }
    }
}
