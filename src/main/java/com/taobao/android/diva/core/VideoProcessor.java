/*
 * Static front end that forwards video edit requests to a native routine in the library loaded by
 * the static block.
 */
package com.taobao.android.diva.core;

import com.taobao.android.diva.core.helper.JniLoadHelper;

public class VideoProcessor {

    private static boolean sIsSupported;

    static {
        JniLoadHelper.load("diva_all");
    }

    public static void parse(String srcPath, String destPath, int degrees, int quality) {
        // Edits the whole clip, with a transDegrees of 0 and ratios from 0 to 1.
        parse(srcPath, destPath, degrees, quality, 0, 0f, 1f);
    }

    public static void parse(String srcPath, String destPath, int degrees, int quality, int transDegrees, float startRatio, float endRatio) {
        // Passes 40 as the maximum degree, which is the same value BitmapProvider uses for its
        // degree range.
        nativeEditVideo(srcPath, destPath, 40, degrees, quality, transDegrees, startRatio, endRatio);
    }

    private static native void nativeEditVideo(String srcPath, String destPath, float maxDegrees, int degrees, int quality, int transDegrees, float startRatio, float endRatio);
}
