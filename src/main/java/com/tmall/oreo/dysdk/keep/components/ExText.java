/*
 * Extends the Weex text component with only a TYPE name, extext; the constructor forwards the
 * instance, node and parent to WXText.
 */
package com.tmall.oreo.dysdk.keep.components;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXText;
import com.taobao.weex.ui.component.WXVContainer;

public class ExText extends WXText {

    public static final String TYPE = "extext";

    public ExText(WXSDKInstance instance, WXDomObject node, WXVContainer parent, String instanceId, boolean isLazy) {

        super(instance, node, parent);

    }

}
