// Stand-in for the video player SDK's frame over the video (com.taobao.avplayer): a plain FrameLayout.
package com.taobao.avplayer.core.view;

import android.content.Context;
import android.widget.FrameLayout;

public class DWPenetrateFrameLayout extends FrameLayout {
    public DWPenetrateFrameLayout(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
