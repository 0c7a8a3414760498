/*
 * Picks the gesture detector class for the running Android version and attaches the listener
 * before returning it.
 */
package com.taobao.android.pissarro.photoview.gestures;

import android.content.Context;
import android.os.Build;

public final class GestureDetectorFactory {

    /**
     * Creates a gesturedetector which is suitable for the current sdkversion
     *
     * @return a GestureDetector to be used
     */
    public static GestureDetector newInstance(Context context,
            OnGestureListener listener) {
        final int sdkVersion = Build.VERSION.SDK_INT;
        GestureDetector detector;

        // API levels below 5 get the single-pointer base class, 5 to 7 the pointer-tracking one,
        // and 8 or later the one that also handles pinch; e.g. SDK 7 yields EclairGestureDetector.
        if (sdkVersion < Build.VERSION_CODES.ECLAIR) {
            detector = new BaseGestureDetector(context);
        } else if (sdkVersion < Build.VERSION_CODES.FROYO) {
            detector = new EclairGestureDetector(context);
        } else {
            detector = new FroyoGestureDetector(context);
        }

        detector.setOnGestureListener(listener);

        return detector;
    }
}
