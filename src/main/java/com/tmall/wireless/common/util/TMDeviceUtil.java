/*
 * Reads screen, density and device facts from the platform, mostly through the application context
 * held by ApplicationHolder. Density, dp width and inch size are cached in static fields after the
 * first successful computation and are not reset anywhere in this class. getScreenDpWidth and
 * getScreenInchWidth share one cached DisplayMetrics, so whichever runs first fills it for the
 * other.
 */
package com.tmall.wireless.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.tmall.wireless.common.app.ApplicationHolder;

import java.util.Locale;

/**
 * 设备相关工具类
 */
@SuppressWarnings("deprecation")
public final class TMDeviceUtil {
    private static final String TAG = TMDeviceUtil.class.getSimpleName();

    /**
     * -1 marks the density as not yet read; 0 marks the dp width and inch size as not yet
     * computed.
     */
    private static float sDisplayDensity = -1;
    private static int sScreenDpWidth = 0;
    private static double sScreenInchWidth = 0;

    // get 方法获取时可能会同时修改这个域
    private static DisplayMetrics sMetrics;

    public static float getDisplayDensity() {
        if (sDisplayDensity < 0) {
            sDisplayDensity = ApplicationHolder.getApplication().getResources().getDisplayMetrics().density;
        }
        return sDisplayDensity;
    }

    public static String getResolution() {
        return String.format("%dx%d", getScreenWidth(ApplicationHolder.getApplication()),
                getScreenHeight(ApplicationHolder.getApplication()));
    }

    /**
     * Reads the status_bar_height dimension id from the platform's internal R$dimen class by
     * reflection and converts it to pixels; any failure along the way gives 0.
     */
    public static int getStatusBarHeight(Context ctx) {
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance(); // 生成R$dimen的实例
            int x = Integer.parseInt(c.getField("status_bar_height").get(obj).toString());
            statusBarHeight = ctx.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation, e.g. 15 dp at density 1.5 is
     * 22.5 + 0.5 = 23 px.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = getDisplayDensity();
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Example: 100 px at density 3.0 gives 33.3 + 0.5, truncated to 33 dp.
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = getDisplayDensity();
        return (int) (pxValue / scale + 0.5f);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getCurrentLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage();
    }

    public static String getOsVersion() {
        return "android " + Build.VERSION.RELEASE;
    }

    /**
     * Returns null when the package manager cannot find the app's own package.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo;
    }

    public static Display getDisplay(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return null;
        }
        Display display = wm.getDefaultDisplay();
        return display;
    }

    /**
     * Returns 0 when the WindowManager service is missing; getWidth is the deprecated call that
     * the class-level suppression covers.
     */
    public static int getScreenWidth(Context context) {
        Display display = getDisplay(context);
        if (display == null) {
            return 0;
        }
        return display.getWidth();
    }

    public static int getScreenWidth() {
        return getScreenWidth(ApplicationHolder.getApplication());
    }

    public static int getScreenHeight(Context context) {
        Display display = getDisplay(context);
        if (display == null) {
            return 0;
        }
        return display.getHeight();
    }

    public static int getScreenHeight() {
        return getScreenHeight(ApplicationHolder.getApplication());
    }

    public static int getScreenDpWidth(Context context) {
        // Reuses sMetrics if another call already filled it; e.g. 1080 px wide at density 3.0
        // gives 360 dp. If density stays 0 because there is no display, the field stays 0 and the
        // next call retries.
        if (sScreenDpWidth == 0) {
            if (sMetrics != null && sMetrics.density != 0) {
                sScreenDpWidth = (int) (sMetrics.widthPixels / sMetrics.density);
            } else {
                Display display = getDisplay(context);
                // display.getMetrics 之后，sMetrics 不为null
                sMetrics = new DisplayMetrics();
                if (display != null) {
                    display.getMetrics(sMetrics);
                }
                if (sMetrics.density != 0) {
                    sScreenDpWidth = (int) (sMetrics.widthPixels / sMetrics.density);
                }
            }
        }
        return sScreenDpWidth;
    }

    /**
     * An instance method, unlike the rest of the class. Returns the screen diagonal in inches:
     * width and height are converted with the x and y dpi and combined by Pythagoras, e.g.
     * 1080/360 = 3 and 1440/360 = 4 give 5.
     */
    public double getScreenInchWidth(Context context) {
        if (sScreenInchWidth == 0) {
            if (sMetrics != null) {
                sScreenInchWidth = Math.sqrt(Math.pow(sMetrics.widthPixels / sMetrics.xdpi, 2)
                        + Math.pow(sMetrics.heightPixels / sMetrics.ydpi, 2));
            } else {
                Display display = getDisplay(context);
                sMetrics = new DisplayMetrics();
                display.getMetrics(sMetrics);
                sScreenInchWidth = Math.sqrt(Math.pow(sMetrics.widthPixels / sMetrics.xdpi, 2)
                        + Math.pow(sMetrics.heightPixels / sMetrics.ydpi, 2));
            }
        }
        return sScreenInchWidth;
    }

    /**
     * 判断屏幕是否处于激活状态
     */
    public static boolean isInteractive(Context context) {
        // PowerManager.isScreenOn reports whether the screen is on; a missing service counts as
        // not interactive.
        PowerManager mgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return mgr != null ? mgr.isScreenOn() : false;
    }
}
