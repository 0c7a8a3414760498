/*
 * Logs any pending EGL error for the current thread with the caller's message, then throws so the
 * failed EGL step stops.
 */
package com.taobao.avplayer.interactive.comprehension;

import android.opengl.EGL14;
import android.util.Log;

public class GLUtil {
    /**
     * Checks for EGL errors.
     */
    public static void checkEglError(String msg) {
        boolean failed = false;
        int error;
        // eglGetError resets the thread's error to EGL_SUCCESS, so this loop ends after reporting.
        while ((error = EGL14.eglGetError()) != EGL14.EGL_SUCCESS) {
            Log.e("TAG", msg + ": EGL error: 0x" + Integer.toHexString(error));
            failed = true;
        }
        if (failed) {
            throw new RuntimeException("EGL error encountered (see log)");
        }
    }
}
