// Stand-in for the GCanvas engine's native bridge (com.taobao.gcanvas): the engine is a native library, never loaded
// here, so no texture takes a bitmap.
package com.taobao.gcanvas;

import android.graphics.Bitmap;

public final class GCanvasJNI {
    private GCanvasJNI() {
    }

    public static void bindTexture(String canvasId, Bitmap bitmap, int id, int target, int level, int internalFormat,
            int format, int type) {
    }

    public static void texSubImage2D(String canvasId, Bitmap bitmap, int id, int target, int xOffset, int yOffset,
            int format, int type, int flipY) {
    }
}
