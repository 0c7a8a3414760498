/*
 * Reads the default display's metrics into one lazily created, process-wide instance so callers
 * can read screen width, height, density and density dpi. The metrics are filled once, in the
 * constructor, so every getter returns the values captured then. When no window service was
 * available, each getter returns a fallback instead of failing.
 */
package com.tmall.wireless.ui.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenInfo {
    private static ScreenInfo sInstance = null;
    private DisplayMetrics displayMetrics = null;

    public synchronized static ScreenInfo instance(Context context) {
        return getInstance(context);
    }

    public synchronized static ScreenInfo getInstance(Context context) {
        // A null context while no instance exists leaves sInstance null, so the caller gets null
        // back.
        if (sInstance == null && context!=null) {
            sInstance = new ScreenInfo(context);
        }
        return sInstance;
    }

    public ScreenInfo(Context context) {
        WindowManager wm = (WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }
    }

    public int getScreenWidth() {
        return (displayMetrics != null) ? displayMetrics.widthPixels : 0;
    }

    public float getScreenDensity() {
        return (displayMetrics != null) ? displayMetrics.density : 0;
    }

    public int getScreenHeight() {
        return (displayMetrics != null) ? displayMetrics.heightPixels : 0;
    }

    public int getScreenDensityDpi() {
        // Without metrics this returns the xhigh density constant, while the other getters return
        // 0.
        return (displayMetrics != null) ? displayMetrics.densityDpi : DisplayMetrics.DENSITY_XHIGH;
    }
}
