// Stand-in for the smart piece SDK's Weex interaction module (com.taobao.search.smartpiece): Weex is not built, so no page calls it.
package com.taobao.search.smartpiece;

import com.taobao.weex.common.WXModule;

public class InteractionModule extends WXModule {
}
