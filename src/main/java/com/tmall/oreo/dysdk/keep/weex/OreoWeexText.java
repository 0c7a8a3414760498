/*
 * Weex text component subclass that carries the type name "extext" in TYPE and otherwise behaves
 * exactly like the WXText it builds.
 */
package com.tmall.oreo.dysdk.keep.weex;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXText;
import com.taobao.weex.ui.component.WXVContainer;

/**
 * WeexText的继承类
 */
public class OreoWeexText extends WXText{
    public static final String TYPE = "extext";
    public OreoWeexText(WXSDKInstance instance, WXDomObject dom, WXVContainer parent, String instanceId, boolean isLazy){
        super(instance, dom, parent);
    }
}
