// Stand-in for Weex's render listener (com.taobao.weex); the renderer is not built, so nothing calls it.
package com.taobao.weex;

import android.view.View;

public interface IWXRenderListener {
    void onViewCreated(WXSDKInstance instance, View view);

    void onRenderSuccess(WXSDKInstance instance, int width, int height);

    void onRefreshSuccess(WXSDKInstance instance, int width, int height);

    void onException(WXSDKInstance instance, String errCode, String msg);
}
