// Stand-in for the Weex SDK's frame view (com.taobao.weex.ui.view): the host view of a container component, a plain
// frame layout. No Weex renderer creates one here.
package com.taobao.weex.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

public class WXFrameLayout extends FrameLayout {
    public WXFrameLayout(Context context) {
        super(context);
    }
}
