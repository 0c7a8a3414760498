// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the Weex logo over a video, closed from its page.
package com.taobao.avplayer.interactivelifecycle.display.logo;

import android.view.View;
import android.view.ViewGroup;

public class DWLogoWeexController {
    public View mWeexView;

    public void close() {
        if (mWeexView != null && mWeexView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWeexView.getParent()).removeView(mWeexView);
        }
        mWeexView = null;
    }
}
