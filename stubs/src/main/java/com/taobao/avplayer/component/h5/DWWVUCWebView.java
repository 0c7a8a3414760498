// Stand-in for the video player SDK's web view of an H5 component (com.taobao.avplayer): WindVane's UC web view that knows its component.
package com.taobao.avplayer.component.h5;

import android.content.Context;
import android.taobao.windvane.extra.uc.WVUCWebView;

import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.core.component.DWComponent;
import com.taobao.avplayer.core.view.DWPenetrateFrameLayout;

public class DWWVUCWebView extends WVUCWebView {
    private final DWComponent component;
    private DWContext dwContext;
    private com.taobao.avplayer.DWInstance dwInstance;

    public DWWVUCWebView(Context context, DWComponent component, DWPenetrateFrameLayout frame) {
        super(context);
        this.component = component;
    }

    /** The UC core is not rebuilt: the platform web view runs. */
    public static boolean getUCSDKSupport() {
        return false;
    }

    public void setDWContext(DWContext dwContext) {
        this.dwContext = dwContext;
    }

    public void setTBDWInstance(com.taobao.avplayer.DWInstance dwInstance) {
        this.dwInstance = dwInstance;
    }

    public DWComponent getDWComponent() {
        return component;
    }

    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }
}
