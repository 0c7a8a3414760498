/*
 * Creates a Weex instance bound to a caller-supplied container and registers itself as that
 * instance's render listener. When Weex hands back the rendered root view, the controller keeps
 * it, adds it to the container and then notifies the optional IDWWeexRenderListener.
 */
package com.taobao.avplayer.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;

class DWVideoDetailWeexController implements IWXRenderListener {
    private Context context;
    private WXSDKInstance instance;
    private ViewGroup container;
    private View view;
    /**
     * Optional callback that may stay null, so onViewCreated checks it before notifying.
     */
    private IDWWeexRenderListener renderListener;

    DWVideoDetailWeexController(Context context, ViewGroup container) {
        this.container = container;
        this.context = context;
        this.instance = new WXSDKInstance(this.context);
        // Registering in the constructor means onViewCreated reaches this object for renders
        // started on the instance.
        this.instance.registerRenderListener(this);
    }

    @Override
    public void onViewCreated(WXSDKInstance wxsdkInstance, View view) {
        this.view = view;
        // The view is attached before the listener is told, so the listener already sees it in the
        // container.
        this.container.addView(view);
        if (renderListener != null) {
            renderListener.onRenderSuccess();
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance wxsdkInstance, int i, int i1) {

    }

    @Override
    public void onRefreshSuccess(WXSDKInstance wxsdkInstance, int i, int i1) {

    }

    @Override
    public void onException(WXSDKInstance wxsdkInstance, String s, String s1) {

    }

    public interface IDWWeexRenderListener {
        void onRenderSuccess();
    }
}
