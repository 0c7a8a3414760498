/*
 * Converts design sizes into pixel values using display metrics captured in static fields by init,
 * so init must run before any conversion. getSize picks one of two modes: absolute mode converts
 * through device density, and relative mode scales by screen width over BASE_WIDTH. In both modes
 * WRAP_CONTENT passes through unchanged and other negative values become MATCH_PARENT. getTextSize
 * likewise keeps the value in absolute mode and halves it in relative mode.
 */
package com.tmall.stylekit.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

/**
 * @Description 手机屏幕适配工具类
 */
public class DisplayUtil {

    /**
     * Application context stored by init; getScreenWidth reads its configuration, so init must
     * have run first.
     */
    public static Context mContext;


    /**
     * 设计图的宽度 ，默认认为设计图尺寸是640
     */
    public static float BASE_WIDTH = 640;
    /**
     * 相对于标准的像素密度，屏幕密度的比率，（根据机型变）
     */
    public static float density;
    /**
     * 屏幕密度（每寸像素：120/160/240/320）
     */
    public static float densityDpi;


    /**
     * 适配方式，true：绝对适配，即相同px的数值在不同手机上显示大小是相同的。false：相对适配，即相同px的数值在不同手机上显示大小是按百分比（设备dp值/设计图dp值）缩放的；
     */
    public static boolean isAbsolute = true;

    /**
     * 屏幕宽度
     */
    public static int SCREEN_WIDTH;
    /**
     * 屏幕高度
     */
    public static int SCREEN_HEIGHT;

    /**
     * Defaults to absolute adaptation.
     */
    public static void init(Context context) {
        init(context, true);
    }

    /**
     * 初始化适配方式
     */
    public static void init(Context context, boolean isAbsolute) {
        // Keeps the application context rather than the one passed in; if that is null, density
        // becomes 0, relative mode is forced and the screen sizes are left unset.
        mContext = context.getApplicationContext();
        if (mContext == null) {
            density = 0;
            DisplayUtil.isAbsolute = false;
        } else {
            Resources resources = mContext.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            density = dm.density;
            DisplayUtil.isAbsolute = isAbsolute;
            densityDpi = dm.densityDpi;
            SCREEN_WIDTH = dm.widthPixels;
            SCREEN_HEIGHT = dm.heightPixels;
        }
    }

    /**
     * 根据手机的分辨率从 dip(像素) 的单位 转成为 px
     */
    public static int dip2px(float dpValue) {
        final float scale = density;

        // Adding 0.5 before truncation rounds positive results to nearest: at density 3.0, 10dp
        // gives 30.5 and returns 30, while 10.2dp gives 31.1 and returns 31.
        float f = dpValue * scale + 0.5f;
        if (f > 0 && f < 1){
            return 0;
        }
        return  (int) f;

    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp(像素)
     */
    public static int px2dip(float pxValue) {
        final float scale = density;;
        // Rounds to nearest in the same way: 45px at density 2.0 gives 22.5 + 0.5 = 23.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取像素个数
     */
    public static int px2dipByWidth(float figma) {
        // Example: on a 1080px-wide screen with BASE_WIDTH 640, 320 becomes 540; any positive
        // result below 1 is raised to 1 rather than truncated to 0.
        float dp = getScreenWidth() * figma / BASE_WIDTH;
        if (dp > 0 && dp < 1) {
            return 1;
        }
        return (int) dp;
    }

    private static int getScreenWidth() {
        int orientation = mContext.getResources().getConfiguration().orientation;
        return DisplayUtil.SCREEN_WIDTH;
    }

    /**
     * 获取控件大小（单位dp）
     */
    public static int getSize(float figma) {
        int size;
        if (isAbsolute) {
            // WRAP_CONTENT is itself negative (-2), so it must be tested before the general
            // negative check that maps to MATCH_PARENT.
            if (figma == ViewGroup.LayoutParams.WRAP_CONTENT) {
                size = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (figma < 0) {
                size = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                size = dip2px(figma);
            }
        } else {
            if (figma == ViewGroup.LayoutParams.WRAP_CONTENT) {
                size = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (figma < 0) {
                size = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // Scales the design size by screen width over BASE_WIDTH.
                size = px2dipByWidth(figma);
            }
        }
        return size;
    }

    /**
     * 获取字体大小
     */
    public static int getTextSize(float figma) {
        int size;
        if (isAbsolute) {
            size = (int) figma;
        } else {
            // Relative mode halves the design size, e.g. 28 becomes 14; the cast truncates, so 27
            // gives 13.
            size = (int) (figma / 2.0f);
        }
        return size;
    }

}
