/*
 * Converts dp values and 750-wide design values into pixels for the current display.
 */
package com.taobao.ugc.rate.util;

import android.content.Context;

import com.taobao.tao.Globals;

public class ScreenUtil {

    public static final int DEFAULT_VISION_SIZE = 750;

    public static int dp2px(Context context,float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5 =
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Same as the two-argument form but reads density from the application returned by Globals.
     */
    public static int dp2px(float dpValue) {
        final float scale =  Globals.getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(){
        return Globals.getApplication().getResources().getDisplayMetrics().widthPixels;
    }


    public static int getRealPXValue(Context context, float valueOf750) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Scales a value measured on a 750-wide design to the real screen width: on a 1080px
        // screen, 100 becomes round(1080 / 750 * 100) = 144.
        return Math.round(screenWidth / (float) DEFAULT_VISION_SIZE * valueOf750);
    }

    public static float getDpi(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
