// Stand-in for the live-video Weex component (com.taobao.tbliveweexvideo.VideoComponent, not in any part): no Weex
// renderer creates components here, so it is only named, by TBLiveWeexService's lookup and the start's registration.
package com.taobao.tbliveweexvideo;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

public class VideoComponent extends WXComponent {
    public VideoComponent(WXSDKInstance instance, WXDomObject node, WXVContainer parent) {
        super(instance, node, parent);
    }
}
