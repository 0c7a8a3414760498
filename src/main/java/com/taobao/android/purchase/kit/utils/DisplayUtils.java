/*
 * Static helpers that convert between dp and pixels using the display density and report screen
 * size and density; every method returns 0 when given a null Context.
 */
package com.taobao.android.purchase.kit.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.taobao.verify.Verifier;

public class DisplayUtils {

    public DisplayUtils() {
        // never runs; only keeps a reference to Verifier
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Multiplies by the density and truncates toward zero, so at density 1.5, 10 dp gives 15 px
     * and 3 dp gives 4 (4.5 truncated).
     */
    public static int dp2px(Context context, float dp) {

    	if(context == null){
    		return 0;
    	}

        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    /**
     * Divides by the density and truncates, so at density 2.0, 15 px gives 7 dp.
     */
    public static int px2dp(Context context, float px) {

        if(context == null){
            return 0;
        }

        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale);
    }

    public static int screenWidth(Context cxt) {

        if(cxt == null){
            return 0;
        }

        int screenWidth = 0;
        DisplayMetrics dm = cxt.getResources().getDisplayMetrics();
        // Outside portrait, for landscape or an undefined orientation, heightPixels is returned as
        // the width; screenHeight mirrors this choice.
        if (cxt.getResources().getConfiguration().orientation ==   Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = dm.widthPixels;
        } else{
            screenWidth = dm.heightPixels;
        }

        return screenWidth;
    }

    public static int screenHeight(Context cxt) {
        if(cxt == null){
            return 0;
        }
        int screenHeight = 0;
        DisplayMetrics dm = cxt.getResources().getDisplayMetrics();
        if (cxt.getResources().getConfiguration().orientation ==   Configuration.ORIENTATION_PORTRAIT) {
            screenHeight = dm.heightPixels;
        } else {
            screenHeight = dm.widthPixels;
        }

        return screenHeight;
    }

    public static int screenDensity(Context cxt){
        if(cxt == null){
            return 0;
        }

        // The density is truncated to an int, so 1.5 yields 1 and 2.75 yields 2.
        return (int)cxt.getResources().getDisplayMetrics().density;
    }
}
