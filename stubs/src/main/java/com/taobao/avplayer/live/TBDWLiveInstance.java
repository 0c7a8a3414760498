// Stand-in for the DW video SDK's live interactive instance (com.taobao.avplayer; the video SDK is not rebuilt):
// its interactive components are drawn by the SDK's renderer, which is not here, so a business message it is told
// renders nothing and reports a render error.
package com.taobao.avplayer.live;

import android.app.Activity;

import com.taobao.avplayer.common.IDWLiveRenderListener;

public class TBDWLiveInstance {
    private final IDWLiveRenderListener renderListener;

    public TBDWLiveInstance(Activity activity, String bizCode, Object config, IDWLiveRenderListener renderListener,
                            boolean landscapeSupported) {
        this.renderListener = renderListener;
    }

    void onMessage(String data) {
        if (renderListener != null) {
            renderListener.onRenderError();
        }
    }
}
