package org.tensorflow.contrib.tmall.javascript;

import java.util.List;

/**
 * All methods are static and go straight to native code; no state is kept on the Java side.
 */
public class JsFramework {
    /** Init javascript framework with the given configuration. */
    public static void init(String configPath) {
        nativeInit(configPath);
    }

    /** Set the udfs apis on the javascript framework. */
    public static void setUdfs(final List<UdfInfo> udfs) {
        nativeSetUdfs(udfs);
    }

    /** Clean the udfs, still can set new udfs. */
    public static void cleanUdfs() {
        nativeCleanUdfs();
    }

    private static native void nativeInit(String configPath);

    private static native void nativeSetUdfs(List<UdfInfo> udfs);

    private static native void nativeCleanUdfs();
}
