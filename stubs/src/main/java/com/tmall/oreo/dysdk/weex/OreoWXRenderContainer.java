// Stand-in for the Oreo SDK's Weex render container (com.tmall.oreo.dysdk.weex, in no part): the Weex page's container view, sized by its content.
package com.tmall.oreo.dysdk.weex;

import android.content.Context;

import com.taobao.weex.RenderContainer;

public class OreoWXRenderContainer extends RenderContainer {
    public OreoWXRenderContainer(Context context) {
        super(context);
    }
}
