// Stand-in for the live-video Weex component's short name (com.taobao.tbliveweexvideo.c), the one the start registers
// as "video": it is the VideoComponent. Only registered, never rendered.
package com.taobao.tbliveweexvideo;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXVContainer;

public class c extends VideoComponent {
    public c(WXSDKInstance instance, WXDomObject node, WXVContainer parent) {
        super(instance, node, parent);
    }
}
