/*
 * Parses color strings into color ints and resolves resource ids by type and name in the package
 * of the application returned by WeAppGlobals.getCurrentApplication().
 */
package com.taobao.weapp.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.taobao.weapp.WeAppGlobals;

/**
 *	Load resources from app context.
 */
public class AppResourceUtils {

    /**
     * Color.parseColor throws on text it cannot parse; the catch then keeps defaultColor, as does
     * a null or empty string.
     */
    public static int getColor(String color, int defaultColor) {

        int ret = defaultColor;
        if (!TextUtils.isEmpty(color)) {
            try {
                ret = Color.parseColor(color);
            } catch (Exception ex) {
            }
        }

        return ret;
    }

    public static int getColor(String color) {

        // Integer.MIN_VALUE is the result whenever the string is empty or unparsable.
        return getColor(color, Integer.MIN_VALUE);
    }

    /**
     * 获取当前应用的包名.
     */
    public static String getCurrentPackageName(){
        return WeAppGlobals.getCurrentApplication().getPackageName();
    }

    /**
     * 当前应用中资源.
     *
     * @param resourceType
     *            资源类型
     * @param resourceName
     *            资源名
     */
    public static int getResourceIdByName(String resourceType,String resourceName) {

        return WeAppGlobals.getCurrentApplication().getResources().
                getIdentifier(resourceName, resourceType, getCurrentPackageName());
    }
}
