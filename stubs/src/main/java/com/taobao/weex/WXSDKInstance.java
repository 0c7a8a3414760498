// Stand-in for a Weex page instance (com.taobao.weex): holds the page url; there is no renderer to fire events into.
package com.taobao.weex;

import android.content.Context;

import java.util.Map;

public class WXSDKInstance {
    private static final java.util.concurrent.atomic.AtomicInteger NEXT_ID = new java.util.concurrent.atomic.AtomicInteger();
    private final String instanceId = String.valueOf(NEXT_ID.incrementAndGet());
    private final Context context;
    private final String originalUrl;

    private IWXRenderListener renderListener;
    private com.taobao.weex.adapter.IWXImgLoaderAdapter imgLoaderAdapter;
    private com.taobao.weex.adapter.IWXUserTrackAdapter userTrackAdapter;
    private boolean destroyed;

    public WXSDKInstance(Context context, String originalUrl) {
        this.context = context;
        this.originalUrl = originalUrl;
    }

    public WXSDKInstance(Context context) {
        this(context, null);
    }

    /** The page's own image loader and analytics adapters (a renderer would use them). */
    public void setImgLoaderAdapter(com.taobao.weex.adapter.IWXImgLoaderAdapter adapter) {
        this.imgLoaderAdapter = adapter;
    }

    public void setIWXUserTrackAdapter(com.taobao.weex.adapter.IWXUserTrackAdapter adapter) {
        this.userTrackAdapter = adapter;
    }

    public void runOnUiThread(Runnable runnable) {
        WXSDKManager.getInstance().postOnUiThread(runnable, 0);
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.renderListener = listener;
    }

    /** There is no renderer: a render ends in the listener's onException. */
    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData,
                       com.taobao.weex.common.WXRenderStrategy flag) {
        if (renderListener != null) {
            renderListener.onException(this, "wx_no_renderer", "Weex is not available");
        }
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData,
                            com.taobao.weex.common.WXRenderStrategy flag) {
        render(pageName, url, options, jsonInitData, flag);
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData, int width,
                            int height, com.taobao.weex.common.WXRenderStrategy flag) {
        render(pageName, url, options, jsonInitData, flag);
    }

    public void refreshInstance(String jsonData) {
    }

    public void refreshInstance(Map<String, Object> data) {
    }

    public boolean isDestroy() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        renderListener = null;
    }

    public void onActivityDestroy() {
        destroy();
    }

    public Context getContext() {
        return context;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void fireEvent(String eventName, Map<String, Object> data) {
    }

    /** No renderer runs the page's script, so a global event has no listener to reach. */
    public void fireGlobalEventCallback(String eventName, Map<String, Object> data) {
    }

    /** The page's root component: none, as no renderer builds the page's components. */
    public com.taobao.weex.ui.component.WXComponent getRootComponent() {
        return null;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void init(Context context) {
    }

    public void setRenderContainer(RenderContainer container) {
    }
}
