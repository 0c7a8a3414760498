/*
 * Weex image component subclass that carries the type name "eximage" in TYPE and adds no behaviour
 * of its own beyond building a plain WXImage.
 */
package com.tmall.oreo.dysdk.keep.weex;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXImage;
import com.taobao.weex.ui.component.WXVContainer;

/**
 * WeexImage的继承类
 */
public class OreoWeexImage extends WXImage{
    public static  final String TYPE = "eximage";
    public OreoWeexImage(WXSDKInstance instance, WXDomObject dom, WXVContainer parent, String instanceId, boolean isLazy){
        // Only instance, dom and parent reach WXImage; instanceId and isLazy are accepted for the
        // signature but not passed on.
        super(instance, dom, parent);
    }
}
