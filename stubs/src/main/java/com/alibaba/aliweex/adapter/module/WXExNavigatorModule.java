// Stand-in for AliWeex's extended navigator module (com.alibaba.aliweex.adapter.module): a page's push and pop with
// answers through the held NavigatorCallback; no Weex renderer calls a module here, so it offers no method.
package com.alibaba.aliweex.adapter.module;

import com.taobao.weex.common.WXModule;

public class WXExNavigatorModule extends WXModule {
}
