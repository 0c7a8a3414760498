/*
 * Bridges the JavaScript action "setNaviBarRightItem" from a WindVane web view to the hosting
 * activity. execute routes that action name to setNaviBarRightItem. setNaviBarRightItem parses the
 * JSON parameter into a Bundle and posts it as message 1000 to the handler captured in initialize
 * from a FragmentContainerActivity. initialize must run before execute, because the handler is
 * only taken there; under any other activity the handler stays null, the message is dropped, and
 * the call still answers through the callback context.
 */
package com.taobao.ju.android.compat.jsbridge;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.taobao.windvane.jsbridge.c;
import android.taobao.windvane.util.p;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;

import com.taobao.ju.android.compat.activity.FragmentContainerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class JuPluginWebAppInterface extends android.taobao.windvane.jsbridge.a {

    /**
     * Null unless the context given to initialize is a FragmentContainerActivity; the handler
     * belongs to that activity.
     */
    private Handler mHandler;

    @Override
    public void initialize(Context context, IWVWebView webView) {
        super.initialize(context, webView);
        if (mContext instanceof FragmentContainerActivity) {
            mHandler = ((FragmentContainerActivity)mContext).getHandler();
        }
    }

    /**
     * Returns true only for "setNaviBarRightItem"; any other action returns false without touching
     * the callback context.
     */
    public boolean execute(String action, String param, c jsBridgeContext) {
        boolean ret = false;
        if ("setNaviBarRightItem".equals(action)) {
            setNaviBarRightItem(jsBridgeContext, param);
            ret = true;
        }
        return ret;
    }

    /**
     * js请求native在标题栏显示右上角的按钮
     * 参数:
     * {
     * icon : "", // 右按钮图标
     * title : "", // 右按钮直接显示文字
     * fromNative : false, // 右按钮是native还是h5触发事件
     * iconFont : false  // 图标是否为字体图标
     * }
     * @param jConteext WindVane回调
     * @param param 请求参数
     */
    public void setNaviBarRightItem(c jConteext, String param) {
        // A null or empty param skips everything, including both callback calls, so the JavaScript
        // side gets no reply in that case.
        if (!TextUtils.isEmpty(param)) {
            Bundle bundle;
            try {
                JSONObject paramJson = new JSONObject(param);
                bundle  = new Bundle();
                // Missing keys fall back to defaults, so {"title":"Go"} yields icon "", title
                // "Go", fromNative false and iconFont false.
                String icon  = paramJson.optString("icon", "");
                boolean fromNative = paramJson.optBoolean("fromNative", false);
                boolean iconFont = paramJson.optBoolean("iconFont", false);
                String title  = paramJson.optString("title", "");
                bundle.putString("icon", icon);
                bundle.putString("title", title);
                bundle.putBoolean("fromNative", fromNative);
                bundle.putBoolean("iconFont", iconFont);

                // The receiving handler must match what == 1000 and cast obj back to a Bundle.
                Message message = Message.obtain();
                message.what = 1000;
                message.obj = bundle;
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                }
                // Reached even when mHandler is null, so this branch runs whether or not the
                // message was sent.
                jConteext.b();
            } catch (JSONException e) {
                // Only malformed JSON reaches this branch, and by then nothing has been sent to
                // the handler.
                p.e("JuPluginWebAppInterface", "setNaviBarRightItem: param parse to JSON error, param=" + param);
                jConteext.c();
            }
        }
    }

}
