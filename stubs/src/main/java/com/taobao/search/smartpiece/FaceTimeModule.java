// Stand-in for the smart piece SDK's Weex face-time module (com.taobao.search.smartpiece): Weex is not built, so no page calls it.
package com.taobao.search.smartpiece;

import com.taobao.weex.common.WXModule;

public class FaceTimeModule extends WXModule {
}
