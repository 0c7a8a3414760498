package com.taobao.ugc.rate.util;

import android.content.Context;

import com.taobao.tao.Globals;

/**
 * display utils.
 *
 */
public class DisplayUtils {

    /**
     * Use 750 as the standard vision width, when it render for different width shall adapt
     * according to the scale.
     */
    public static final int DEFAULT_VISION_SIZE = 750;

    /**
     * dp to px for specific resolution.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.625 is 26.25, giving 26.
        return (int) (dpValue * scale + 0.5f);
    }
    
    public static int dp2px(float dpValue) {
    	final float scale = Globals.getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    
    public static int getScreenWidth() {
		final Context context = Globals.getApplication();
		return context.getResources().getDisplayMetrics().widthPixels;
	}

    /**
     * While the vision width of default length is 750, get the relative size according to
     * the specific resolution.
     */
    public static int getRealPXValue(Context context, float value) {
        // Scales a size from the 750-wide design to the screen. A 1080px-wide screen gives a ratio
        // of 1.44, so 100 becomes 144.
        final float ratio = 1.0f * context.getResources().getDisplayMetrics().widthPixels
            / DEFAULT_VISION_SIZE;
        return Math.round(ratio * value);
    }

    /**
     * Returns the density scale factor, not dots per inch.
     */
    public static float getDpi(Context context) {
        final float dpi = context.getResources().getDisplayMetrics().density;
        return dpi;
    }

}
