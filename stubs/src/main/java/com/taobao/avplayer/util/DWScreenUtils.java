// Stand-in for the video player SDK's screen sizes (com.taobao.avplayer): read from the display metrics.
package com.taobao.avplayer.util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DWScreenUtils {
    public static int getRealWithInPx(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /** The video's width in landscape: the screen's longer side. */
    public static int getVideoWidthInLandscape(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /** The screen's height in pixels. */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
