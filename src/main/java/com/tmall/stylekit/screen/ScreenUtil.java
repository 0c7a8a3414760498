/*
 * Converts sizes to pixels for the current display. init must run first: it caches density and
 * screen size in static fields that every conversion reads. getSize then uses either density
 * scaling or width-proportional scaling, chosen by the isAbsolute flag that init sets.
 */
package com.tmall.stylekit.screen;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    public static float density;

    public static Context mContext;
    public static float BASE_WIDTH=640f;

    public static float densityDpi;
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;

    public static boolean isAbsolute = true;

    public static void init(Context mContext) {
        init(mContext,true);
    }

    public static void init(Context context, boolean isAbsolute) {
        // With no application context, density is left at 0 and width-proportional mode is forced.
        mContext=context.getApplicationContext();
        if(null==mContext) {
            density = 0;
            ScreenUtil.isAbsolute = false;
            return;
        }
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        density = displayMetrics.density;
        ScreenUtil.isAbsolute = isAbsolute;

        densityDpi = displayMetrics.densityDpi;
        SCREEN_WIDTH = displayMetrics.widthPixels;
        SCREEN_HEIGHT = displayMetrics.heightPixels;

    }
    
    public static int dip2px(float dipValue) {

        // Adding 0.5 before truncating rounds to nearest, so 10 dip at density 2 gives 20.5, then
        // 20.
        float v=dipValue * density + 0.5f;
        if(v>0 && v<1) return  0;


        return (int) v;
    }
    
    public static int px2dip(float pxValue) {
        // Rounds the same way, so 30 px at density 3 gives 10.5, then 10.
        return (int) (pxValue / density + 0.5f);
    }
    
    public static int px2dipByWidth(float pxValue) {
       // Scales against a 640-wide design, so 320 on a 1080-pixel screen gives 540. Results
       // between 0 and 1 become 1, so small nonzero sizes never collapse to 0.
       float v= getScreenWidthInternal() * pxValue / BASE_WIDTH;

        if (v > 0 && v < 1) {
            return 1;
        }


       return (int) v;
    }

    /**
     * Portrait returns the width cached at init. Any other orientation returns the shorter side,
     * so landscape still scales against the portrait width.
     */
    private static int getScreenWidthInternal() {
        //竖屏返回宽度
        if (mContext == null) {
            return SCREEN_WIDTH;
        }
        int orientation = mContext.getResources().getConfiguration().orientation;
        if (orientation == 1){
            return SCREEN_WIDTH;
        }
        return Math.min(SCREEN_WIDTH, SCREEN_HEIGHT);
    }

    /**
     * A value of -2 is returned as is and any other negative becomes -1, matching Android's
     * WRAP_CONTENT and MATCH_PARENT.
     */
    public static int getSize(float s) {
        int size = -2;
        if(isAbsolute){
            if(s != -2){
                size = s < 0 ? -1 : ScreenUtil.dip2px(s);
            }
        }else{
            if(s != -2){
                // Scales the design size by screen width over BASE_WIDTH.
                size = s < 0 ? -1 : px2dipByWidth(s);
            }
        }
        return size;
    }

    public static int getTextSize(float size) {
        // In relative mode the size is halved, so 28 becomes 14. In absolute mode it is only
        // truncated.
        return isAbsolute ? (int) size : (int) (size / 2f);
    }
}
