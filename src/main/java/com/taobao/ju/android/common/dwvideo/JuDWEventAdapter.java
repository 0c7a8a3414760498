/*
 * Bridges video player SDK events to the app. URLs go to the app's navigator, and a full-window
 * web layer is stacked onto the Activity decor view and later torn down. Add-to-cart opens the SKU
 * page while pausing the player. The open and close methods share no fields: close finds the layer
 * that open added by scanning the decor view's direct children, so both need a Weex instance whose
 * context is an Activity.
 */
package com.taobao.ju.android.common.dwvideo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.taobao.avplayer.common.IDWEventAdapter;
import com.taobao.avplayer.component.h5.H5WebViewClient;
import com.taobao.avplayer.component.h5.DWWVUCWebView;
import com.taobao.avplayer.component.weex.DWWXSDKInstance;
import com.taobao.avplayer.core.view.DWPenetrateFrameLayout;
import com.taobao.avplayer.util.DWSystemUtils;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.weex.WXSDKInstance;
import com.uc.webview.export.WebSettings;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JuDWEventAdapter implements IDWEventAdapter {

    @Override
    public void openUrl(String url) {
        // Blank URLs are ignored, and nothing happens until the player's application reference is
        // set; surrounding whitespace is trimmed before navigation.
        if (!TextUtils.isEmpty(url) && DWSystemUtils.sApplication != null) {
            JuNav.from(Global.getApplication()).toUri(url.trim());
        }
    }


    @Override
    public void openWebViewLayer(WXSDKInstance instance, String schema) {
        if (TextUtils.isEmpty(schema) || instance == null) {
            return;
        }

        // Only JSON errors are caught here. The casts below need the context to be an Activity and
        // the instance to be a DWWXSDKInstance, and throw otherwise.
        try {

            //webview 所在的容器
            ViewGroup rootView = (ViewGroup) ((Activity) instance.getContext()).getWindow().getDecorView();
            //webview 交互
            for (int i = 0; i < rootView.getChildCount(); i++) {
                // An existing web view directly under the decor view is reused by reloading it, so
                // no second layer is stacked.
                if (rootView.getChildAt(i) instanceof DWWVUCWebView) {
                    ((DWWVUCWebView) rootView.getChildAt(i)).reload();
                    return;
                }
            }

            // The schema must be a JSON object; absent keys read as empty strings.
            JSONObject jsonObject = new JSONObject(schema);
            String url = jsonObject.optString("url");
            String accelerated = jsonObject.optString("hardwareAccelerated");

            DWPenetrateFrameLayout dwPenetrateFrameLayout = new DWPenetrateFrameLayout(instance.getContext());
            dwPenetrateFrameLayout.setBackgroundColor(instance.getContext().getResources().getColor(R.color.tbavsdk_transparent));
            final DWWVUCWebView mWebView = new DWWVUCWebView(instance.getContext(), ((DWWXSDKInstance) instance).mComponent, dwPenetrateFrameLayout);
            mWebView.setTBDWInstance(((DWWXSDKInstance) instance).mComponent.mDWInstance);
            // The background value depends on whether the UC web core is available.
            if (DWWVUCWebView.getUCSDKSupport()) {
                mWebView.setBackgroundColor(0);
            } else {
                mWebView.setBackgroundColor(1);
            }
            // Only the exact string "true" turns on hardware acceleration for the whole Activity
            // window; any other value, including a missing key, gives just this web view a
            // software layer.
            if (!TextUtils.isEmpty(accelerated) && accelerated.equals("true")) {
                ((Activity) instance.getContext()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            } else {
                mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            mWebView.setWebViewClient(new H5WebViewClient(instance.getContext()));
            WebSettings wbset = mWebView.getSettings();
            wbset.setJavaScriptEnabled(true);
            wbset.setSavePassword(false);
            dwPenetrateFrameLayout.addView(mWebView);
            // The wrapper fills the decor view so it covers the Activity content;
            // closeWebViewLayer later finds it by its type.
            rootView.addView(dwPenetrateFrameLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            mWebView.loadUrl(url);

        } catch (JSONException e) {
            JuLog.e("DWInstanceModule", "openWebViewLayer >>> open WebViewLayer failed. " + e.getMessage());
        }
    }

    @Override
    public void closeWebViewLayer(WXSDKInstance instance) {
        // Any exception, including one from a null instance or a non-Activity context, is logged
        // rather than thrown.
        try {
            ViewGroup mainView = (ViewGroup) ((Activity) instance.getContext()).getWindow().getDecorView();
            for (int i = 0; i < mainView.getChildCount(); i++) {
                if (mainView.getChildAt(i) instanceof DWPenetrateFrameLayout) {
                    ((DWPenetrateFrameLayout) mainView.getChildAt(i)).destroy();
                    // Only the first layer found is destroyed and removed; returning at once keeps
                    // the loop index valid after the removal.
                    mainView.removeViewAt(i);
                    return;
                }
            }
            // The Weex instance is destroyed only when no layer was found.
            instance.destroy();
        } catch (Exception e) {
            JuLog.e("DWInstanceModule", "closeWebViewLayer >>> close WebViewLayer failed." + e.getMessage());
        }
    }

    @Override
    public void addCart(WXSDKInstance wxsdkInstance, Map<String, String> params) {
        if (params != null && wxsdkInstance != null) {
            Context context = wxsdkInstance.getContext();
            if (context != null) {
                String itemId = params.get("itemId");
                // The item id is appended to the SKU page URI as is, without encoding.
                String jhs_urlTmp = "jhs://go/ju/sku?item_id=" + itemId;
                JuNav.from(context).toUri(jhs_urlTmp);

                // Passing 0 for both animations disables the transition into the SKU page.
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(0, 0);
                }

                if (wxsdkInstance instanceof DWWXSDKInstance) {

                    DWWXSDKInstance sdkInstance = (DWWXSDKInstance) wxsdkInstance;
                    // The video is paused first and then, if it is in full screen, toggled out of
                    // it.
                    sdkInstance.mComponent.mDWInstance.getVideoContainer().pauseVideo(false);
                    if (sdkInstance.mComponent.mDWInstance.isFullScreen()) {
                        sdkInstance.mComponent.mDWInstance.getVideoContainer().toggleScreen();
                    }
                }

            }
        }

    }


}
