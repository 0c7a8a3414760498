// Stand-in for the Weex SDK's external component getter type (com.taobao.weex.ui): a bundle's component class by name.
package com.taobao.weex.ui;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.WXComponent;

public interface IExternalComponentGetter {
    Class<? extends WXComponent> getExternalComponentClass(String type, WXSDKInstance instance);
}
