/*
 * Static helpers that read screen and device facts from the Android framework: density, pixel
 * size, dp width, physical diagonal, status bar height, build strings, package info and whether
 * the screen is on. Density, dp width and diagonal are cached in static fields after the first
 * successful computation, so later rotation or configuration changes are not picked up. Dp width
 * and diagonal share one DisplayMetrics snapshot taken from the default display that getDisplay
 * returns. Methods without a Context use the application held by ApplicationHolder.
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

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * device screen util
 *
 */
public final class DeviceScreenUtil {

    private static final String className = DeviceScreenUtil.class.getSimpleName();

    /**
     * A negative value means not yet read; real densities are positive, so the first
     * getDisplayDensity call fills this and later calls reuse it.
     */
    private static float cachedDisplayDensity = -1.0F;

    /**
     * Shared by getScreenDpWidth and getScreenInchWidth: whichever runs first fills it from the
     * default display, and the other reuses it.
     */
    private static DisplayMetrics displayMetrics;

    /**
     * Zero means not computed, so getScreenDpWidth keeps retrying while it stays zero.
     */
    private static int cachedScreenDpWidth = 0;

    private static double cachedScreenInchWidth = 0;

    /**
     * Get the display density passed with {@link DisplayMetrics}
     * 
     * @return display density
     */
    public static float getDisplayDensity() {
        if (cachedDisplayDensity < 0) {
            cachedDisplayDensity = ApplicationHolder.getApplication().getResources().getDisplayMetrics().density;
        }
        return cachedDisplayDensity;
    }

    /**
     * Get the screen resolution
     * 
     * @return resolution
     */
    public static String getResolution() {
        // Width comes first, so a display 1080 pixels wide and 1920 high gives "1080x1920".
        return String.format("%dx%d", getScreenWidth(ApplicationHolder.getApplication()),
                getScreenHeight(ApplicationHolder.getApplication()));
    }

    /**
     * 
     * get the status bar height
     * 
     * @param context
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            // Looks up the framework's internal resource id for the status bar height by
            // reflection, then resolves it against the caller's resources; any failure is printed
            // and 0 is returned.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The static field is read through an instance, and its string form is parsed back
            // into the int resource id.
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }

    /**
     * change the dp to px
     * 
     * @param dpValue
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = getDisplayDensity();
        // Adding 0.5 before truncation rounds positive values to nearest: 10 dp at density 2.75 is
        // 27.5, plus 0.5 gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(float dpValue) {
        return dp2px(ApplicationHolder.getApplication(), dpValue);
    }

    /**
     * change the px to dp
     * 
     * @param pxValue
     */
    public static int px2dp(Context context, float pxValue) {
        float scale = getDisplayDensity();
        // Same rounding the other way: 28 px at density 2.75 is about 10.18, which becomes 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * get the device model
     */
    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /**
     * get the device brand
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * get the current language
     */
    public static String getCurrentLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage();
    }

    /**
     * get the OS version
     */
    public static String getOsVersion() {
        return "android" + " " + android.os.Build.VERSION.RELEASE;
    }

    /**
     * get the package info according the context
     * 
     * @param context
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            // Flags 0 requests only the basic fields; an unknown package is swallowed and null is
            // returned.
            pi = pm.getPackageInfo(context.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
        }
        return pi;
    }

    public static Display getDisplay(final Context ctx) {
        // Null here propagates, and the width and height getters turn it into 0.
        WindowManager wm = (WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return null;
        }
        return wm.getDefaultDisplay();
    }

    /**
     * Get the screen width
     * 
     * @param ctx
     */
    public static int getScreenWidth(final Context ctx) {
        Display d = getDisplay(ctx);
        if (d != null) {
            return d.getWidth();
        }
        return 0;
    }

    /**
     * Get the screen width
     * 
     * @return width
     */
    public static int getScreenWidth() {
        return getScreenWidth(ApplicationHolder.getApplication());
    }

    /**
     * Get the screen height
     * 
     * @param ctx
     */
    public static int getScreenHeight(final Context ctx) {
        Display d = getDisplay(ctx);
        if (d != null) {
            return d.getHeight();
        }
        return 0;
    }

    /**
     * Get the screen height
     */
    public static int getScreenHeight() {
        return getScreenHeight(ApplicationHolder.getApplication());
    }

    /**
     * Get the screen width passed with {@link DisplayMetrics}
     * 
     * @param ctx
     * @return dp of screen width
     */
    public static int getScreenDpWidth(final Context ctx) {
        // A nonzero result fixes the value for the life of the process, while a zero result leaves
        // the cache open for the next call.
        if (cachedScreenDpWidth == 0) {
            if (displayMetrics != null && displayMetrics.density != 0) {
                cachedScreenDpWidth = (int)(displayMetrics.widthPixels / displayMetrics.density);
            } else {
                Display d = getDisplay(ctx);
                // A new DisplayMetrics keeps density 0 when no display exists, so the guard below
                // leaves the cache at 0 rather than storing a meaningless quotient.
                displayMetrics = new DisplayMetrics();
                if (d != null) {
                    d.getMetrics(displayMetrics);
                }
                if (displayMetrics.density != 0) {
                    // Pixels over density, truncated: 1080 px at density 3.0 gives 360 dp.
                    cachedScreenDpWidth = (int)(displayMetrics.widthPixels / displayMetrics.density);
                }
            }
        }
        return cachedScreenDpWidth;
    }

    /**
     * screen size(inch) = Math.sqrt( (xInch*xInch) + (yInch*yInch) )
     * 
     * @param ctx
     */
    public double getScreenInchWidth(final Context ctx) {
        // The result is the diagonal in inches: each side's pixels over its dpi gives that side in
        // inches, combined by Pythagoras. For 1080 by 1920 at 440 dpi on both axes, that is about
        // 2.45 and 4.36 inches, so about 5.0.
        if (cachedScreenInchWidth == 0) {
            // Metrics captured by getScreenDpWidth are reused as they stand, without reading the
            // display again.
            if (displayMetrics != null) {
                cachedScreenInchWidth = Math.sqrt(Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2)
                        + Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2));
            } else {
                Display d = getDisplay(ctx);
                displayMetrics = new DisplayMetrics();
                d.getMetrics(displayMetrics);
                cachedScreenInchWidth = Math.sqrt(Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2)
                        + Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2));
            }
        }
        return cachedScreenInchWidth;
    }

    /**
     * if current screen is interactive, the screen is lit
     * 
     * @param context
     */
    public static boolean isInteractive(Context context) {
        PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        if (pm == null) {
            return false;
        }
        return pm.isScreenOn();
    }
}
