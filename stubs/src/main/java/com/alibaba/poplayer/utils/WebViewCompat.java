// Stand-in for the pop layer SDK's com.alibaba.poplayer.utils.WebViewCompat: sets a layer's web view layer type.
package com.alibaba.poplayer.utils;

import android.graphics.Paint;
import android.webkit.WebView;

public class WebViewCompat {

    public static void setLayerType(WebView webView, int layerType, Paint paint) {
        if (webView != null) {
            webView.setLayerType(layerType, paint);
        }
    }
}
