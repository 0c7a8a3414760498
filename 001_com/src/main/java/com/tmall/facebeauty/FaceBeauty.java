/*
 * Wraps a native bitmap filter in a lazily created singleton; faceBeauty passes the bitmap and
 * both factors to native code only when the static library load succeeded, and otherwise does
 * nothing.
 */
package com.tmall.facebeauty;

import android.graphics.Bitmap;
import android.util.Log;

public class FaceBeauty {
    private static boolean libLoaded = false;
    static {
        try {
            System.loadLibrary("JuFaceBeauty");
            libLoaded = true;
            Log.i("devuser", "FaceBeauty load success");
        } catch (Throwable t) {
            // Catching Throwable, which covers UnsatisfiedLinkError, leaves libLoaded false
            // instead of breaking class initialization.
            Log.i("devuser", "FaceBeauty load fail");
        }
    }

    private static FaceBeauty instance = null;
    private FaceBeauty() {

    }

    public static FaceBeauty getInstance() {
        if (instance == null) {
            instance = new FaceBeauty();
        }
        return instance;
    }

    public void faceBeauty(Bitmap bitmap, float firstFactor, float secondFactor){
        if (libLoaded) {
            jniFaceBeauty(bitmap, firstFactor, secondFactor);
        }
    }

    private native void jniFaceBeauty(Bitmap bitmap, float firstFactor, float secondFactor);

}
