// Stand-in for oreo's Weex render container (com.tmall.oreo.dysdk.weex, not in the tree): the frame a Weex module's
// page is rendered into (no renderer here: it stays empty).
package com.tmall.oreo.dysdk.weex;

import android.content.Context;

import com.taobao.weex.RenderContainer;

public class OreoWXRenderContainer extends RenderContainer {
    public OreoWXRenderContainer(Context context) {
        super(context);
    }
}
