// Stand-in for the AliWeex engine start (com.alibaba.aliweex): the Weex renderer is not built, so there is no engine to start.
package com.alibaba.aliweex;

public class AliWXSDKEngine {
    public static void initSDKEngine() {
    }
}
