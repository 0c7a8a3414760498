/*
 * Weex module calls that open and close a web view overlay attached to the host activity's window
 * decor view. An open request reuses an existing overlay by reloading it. Otherwise it parses the
 * JSON, wraps a DWWVUCWebView in a DWPenetrateFrameLayout, configures it, attaches it and loads
 * the URL. Closing finds the same kind of overlay, destroys its web view and detaches it, or
 * destroys the Weex instance when no overlay exists.
 */
package com.taobao.avplayer.component.weex;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.taobao.avplayer.component.h5.H5WebViewClient;
import com.taobao.avplayer.component.h5.DWWVUCWebView;
import com.taobao.avplayer.component.weex.module.DWInstanceModule;
import com.taobao.avplayer.util.DWLogUtils;
import com.taobao.avplayer.utils.DWViewUtil;
import com.taobao.avplayer.view.DWPenetrateFrameLayout;
import com.taobao.interactive.sdk.R;
import com.taobao.verify.Verifier;
import com.taobao.weex.common.WXModuleAnno;
import com.uc.webview.export.WebSettings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Weex扩展方法
 */

public class TBDWInstanceModule extends DWInstanceModule {

    public TBDWInstanceModule() {
        // Boolean.FALSE unboxes to false, so this branch never runs; it only keeps a compile-time
        // reference to Verifier.
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * 打开自定义的WebView层
     * @param json 包含url与hardwareAccelerated字段的参数
     */
    @WXModuleAnno
    public void openWebViewLayer(final String json) {
        // A null or empty argument makes the call do nothing.
        if (!TextUtils.isEmpty(json)) {
            try {
                // Requires the Weex context to be an Activity; the cast throws otherwise, and only
                // JSONException is caught below.
                final ViewGroup decorView = (ViewGroup) ((Activity) mWXSDKInstance.getContext()).getWindow().getDecorView();

                // 已有webview则进行刷新处理
                for (int i = 0; i < decorView.getChildCount(); i++) {
                    // An overlay is a DWPenetrateFrameLayout whose first child is a DWWVUCWebView.
                    // The first match is reloaded, and the new JSON, including its url, is
                    // ignored.
                    if (decorView.getChildAt(i) instanceof DWPenetrateFrameLayout
                            && ((DWPenetrateFrameLayout) decorView.getChildAt(i)).getChildAt(0) instanceof DWWVUCWebView) {
                        ((DWWVUCWebView) ((DWPenetrateFrameLayout) decorView.getChildAt(i)).getChildAt(0)).reload();
                        return;
                    }
                }

                // Malformed JSON throws here before any view is created, so nothing is attached
                // and the error is only logged.
                JSONObject data = new JSONObject(json);
                // optString yields an empty string for a missing key, so a request without url
                // still builds the layer.
                final String url = data.optString("url");
                final String hardwareAccelerated = data.optString("hardwareAccelerated");

                final DWPenetrateFrameLayout layout = new DWPenetrateFrameLayout(mWXSDKInstance.getContext());
                layout.setBackgroundColor(mWXSDKInstance.getContext().getResources().getColor(R.color.tbavsdk_transparent));

                // Requires the instance to be a DWWXSDKInstance, whose component and its
                // mDWInstance are handed to the web view.
                DWWVUCWebView mWebView = new DWWVUCWebView(mWXSDKInstance.getContext(), ((DWWXSDKInstance) mWXSDKInstance).mComponent, layout);
                mWebView.setTBDWInstance(((DWWXSDKInstance) mWXSDKInstance).mComponent.mDWInstance);
                if (DWWVUCWebView.getUCSDKSupport()) {
                    mWebView.setBackgroundColor(0);
                } else {
                    mWebView.setBackgroundColor(1);
                }

                final H5WebViewClient mWebViewClient = new H5WebViewClient(mWXSDKInstance.getContext());
                // Only the exact value "true" sets window-level hardware acceleration, which stays
                // on the activity window after the layer closes; anything else gives the web view
                // a software layer.
                if (!TextUtils.isEmpty(hardwareAccelerated) && hardwareAccelerated.equals("true")) {
                    ((Activity) mWXSDKInstance.getContext()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                } else {
                    mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                mWebView.setWebViewClient(mWebViewClient);
                WebSettings mSettings = mWebView.getSettings();
                mSettings.setJavaScriptEnabled(true);
                mSettings.setSavePassword(false);
                layout.addView(mWebView);

                // The layer is sized from portrait screen dimensions whatever the current
                // orientation.
                ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(DWViewUtil.getPortraitScreenWidth(), DWViewUtil.getPortraitScreenHeight());
                decorView.addView(layout, lp);

                mWebView.loadUrl(url);

            } catch (JSONException e) {
                DWLogUtils.e("DWInstanceModule", "openWebViewLayer >>> open WebViewLayer failed. " + e.getMessage());
            }
        }
    }

    /**
     * 关闭自定义的WebView层
     */
    @WXModuleAnno
    public void closeWebViewLayer() {
        // Matches overlays with the same test as openWebViewLayer, so it removes the layer that
        // call created; if none exists, the whole Weex instance is destroyed instead.
        try {
            ViewGroup decorView = (ViewGroup) ((Activity) mWXSDKInstance.getContext()).getWindow().getDecorView();
            for (int i = 0; i < decorView.getChildCount(); i++) {
                if (decorView.getChildAt(i) instanceof DWPenetrateFrameLayout
                        && ((DWPenetrateFrameLayout) decorView.getChildAt(i)).getChildAt(0) instanceof DWWVUCWebView) {
                    ((DWWVUCWebView) ((DWPenetrateFrameLayout) decorView.getChildAt(i)).getChildAt(0)).destroy();
                    // Returning right after removal avoids iterating over children whose indexes
                    // have shifted.
                    decorView.removeViewAt(i);
                    return;
                }
            }

            // 找不到webview，直接关闭层
            mWXSDKInstance.destroy();
        } catch (Exception e) {
            // Any exception, including a failed Activity cast, is logged and swallowed.
            DWLogUtils.e("DWInstanceModule", "closeWebViewLayer >>> close WebViewLayer failed." + e.getMessage());
        }
    }
}
