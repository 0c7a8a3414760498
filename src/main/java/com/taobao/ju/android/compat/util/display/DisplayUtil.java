package com.taobao.ju.android.compat.util.display;

import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.DisplayUtils;

/**
 * The screen's width and density, from the application's display metrics.
 */
public class DisplayUtil {

    public static int getScreenWidth() {
        return DisplayUtils.getScreenWidth(AppContext.getContext());
    }

    public static float getDensity() {
        return DisplayUtils.getDensity(AppContext.getContext());
    }
}
