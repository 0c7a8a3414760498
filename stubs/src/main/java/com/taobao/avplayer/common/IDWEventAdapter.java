// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the host's event adapter (opens a url for the player's buttons, a web layer over the page, the add-to-cart of an interaction).
package com.taobao.avplayer.common;

import com.taobao.weex.WXSDKInstance;

import java.util.Map;

public interface IDWEventAdapter {
    void openUrl(String url);

    void openWebViewLayer(WXSDKInstance instance, String schema);

    void closeWebViewLayer(WXSDKInstance instance);

    void addCart(WXSDKInstance instance, Map<String, String> params);
}
