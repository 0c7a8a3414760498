// Stand-in for the code-scanning SDK's start: keeps its settings; zxing needs no native library.
package com.taobao.ma.sdk;

import com.taobao.ma.common.config.SdkConfig;

public class ScanSdk {

    private static SdkConfig config;

    public static void init(SdkConfig sdkConfig) {
        config = sdkConfig;
    }
}
