/*
 * Label variant that skips anchor positioning after rendering: it keeps the container's current
 * layout params, or WRAP_CONTENT if none are set. It still marks layout as ready, so later
 * updateFrame calls position it through the inherited logic.
 */
package com.taobao.avplayer.component.weex;

import android.widget.FrameLayout;

import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.DWVideoScreenType;
import com.taobao.avplayer.core.protocol.DWInteractiveObject;
import com.taobao.weex.WXSDKInstance;

public class DWWXLabelComponent extends DWWXComponent {

    public DWWXLabelComponent(DWContext dwContext, DWInteractiveObject interactiveObject, DWVideoScreenType screenType) {
        super(dwContext, interactiveObject, screenType);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(-2, -2);
        }
        container.setLayoutParams(lp);
        // Without this flag, the inherited updateFrame would return early and never place the
        // label.
        layoutReady = true;
    }
}
