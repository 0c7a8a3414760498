// Stand-in for the detail kit's AppUtils: the page margin, the action bar height and the host app check.
package com.taobao.android.detail.kit.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

public class AppUtils {

    public static final int DETAIL_HMARGIN = (int) (12 * Resources.getSystem().getDisplayMetrics().density);

    public static boolean isTmallApp() {
        return false;
    }

    public static boolean isTaobaoApp() {
        return false;
    }

    public static int getActionBarHeight(Activity activity) {
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
