/*
 * Extends the Weex image component with only a TYPE name, eximage; the constructor forwards the
 * instance, node and parent to WXImage.
 */
package com.tmall.oreo.dysdk.keep.components;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXImage;
import com.taobao.weex.ui.component.WXVContainer;

public class ExImage extends WXImage {

    public static final String TYPE = "eximage";

    public ExImage(WXSDKInstance instance, WXDomObject node, WXVContainer parent, String instanceId, boolean isLazy) {

        super(instance, node, parent);

    }

}
