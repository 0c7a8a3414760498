// Stand-in for the AliWeex engine start (com.alibaba.aliweex): the Weex renderer is not built, so there is no engine to
// start; the Weex environment gets the app that AliWeex was given.
package com.alibaba.aliweex;

public class AliWXSDKEngine {
    public static void initSDKEngine() {
        com.taobao.weex.WXEnvironment.setApplication(AliWeex.getInstance().getApplication());
    }
}
