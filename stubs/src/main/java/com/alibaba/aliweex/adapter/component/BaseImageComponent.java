// Stand-in for AliWeex's image component base (com.alibaba.aliweex.adapter.component): a page's image component, whose
// subclasses choose the image quality and the scale type. No Weex renderer creates components here.
package com.alibaba.aliweex.adapter.component;

import android.widget.ImageView;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXImageQuality;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

public class BaseImageComponent extends WXComponent {
    public BaseImageComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, null, parent);
    }

    protected WXImageQuality getImageQuality() {
        return WXImageQuality.NORMAL;
    }

    protected ImageView.ScaleType getResizeMode(String resizeMode) {
        return ImageView.ScaleType.FIT_XY;
    }
}
