// Stand-in for the Weex SDK's module base (com.taobao.weex.common.WXModule): the Weex renderer is not built here, so
// no page calls a module; a module keeps the instance it serves.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {

    public WXSDKInstance mWXSDKInstance;
}
