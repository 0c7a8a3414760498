/*
 * Declares native entry points for the AR engine: setup, GL init, resize, per-frame render,
 * teardown, adding track targets from a JSON path, and torch control.
 */
package com.taobao.ju.android.ar;

public class AREngine {

    public static native boolean nativeInit();

    public static native void nativeInitGL();

    public static native void nativeResizeGL(int w, int h);

    public static native void nativeRender();

    public static native void nativeDestory();

    public static native void addTrackTargets(String targetJsonPath);
    
    public static native boolean setFlashTorchMode(boolean on);
}
