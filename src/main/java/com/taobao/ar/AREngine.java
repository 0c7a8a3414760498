/*
 * Declares the JNI entry points of the native AR engine, so the native library must be loaded
 * before any call. ARAssetHelper reports video paths through onVideoReady, and Renderer drives the
 * GL lifecycle and screenshots.
 */
package com.taobao.ar;

public class AREngine {
    public static native boolean nativeInit();

    public static native void nativeInitGL();

    public static native void nativeResizeGL(int width, int height);

    public static native void nativeRender();

    public static native void nativeDestory();

    public static native void setTakingScreenshot(boolean taking);

    public static native void addTrackTargets(String json);

    public static native void setBarcodeDetected(boolean detected);

    public static native boolean setFlashTorchMode(boolean flash);

    public static native void onVideoReady(String url, String path);

    public static native void nativeResetTexture();
}
