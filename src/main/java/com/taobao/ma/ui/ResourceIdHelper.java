/*
 * Looks up resource ids at runtime by type and name in the app's own package. Two general methods
 * do the lookup. Every other method fixes the type string ("id", "anim", "color", "layout", "raw",
 * "styleable", "string" or "drawable") and forwards to one of them. Both general methods log a
 * miss and throw a RuntimeException when EnvConfig.isDebug is set. They differ in what a release
 * build returns on a miss and in how they treat a null context.
 */
package com.taobao.ma.ui;

import android.content.Context;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.sdk.util.Logger;

/**
 * 工具类，用于跨包使用各模块之间的资源id
 */
public class ResourceIdHelper {

    /**
     * 获取指定类型的资源ID
     *
     * @param context 当前运行时上下文
     * @param type 资源ID类型
     * @param resName 资源ID名称
     * @return 返回资源ID。未找到资源ID时返回0。
     */
    public static int getResourseIdByName(Context context, String type, String resName) {
        // getIdentifier returns 0 when no resource of that name and type exists, which is the miss
        // tested next. context must be non-null, because nothing here checks it.
        int resId = context.getResources().getIdentifier(resName, type, context.getPackageName());
        if (resId == 0) {
            Logger.e("Res", "res:" + type + " " + resName + " not found,put check the res folder");

            // Debug builds fail fast on a missing resource; release builds only log and return 0
            // to the caller.
            if (EnvConfig.isDebug) {
                throw new RuntimeException("res:" + type + " " + resName + " not found,put check the res folder");
            }
        }
        return resId;
    }

    /**
     * A miss returns defaultValue, and debug builds still throw. A null context
     * skips the lookup and returns defaultValue.
     */
    public static int getResourseIdByName(Context context, String type, String resName, int defaultValue) {
        int resId = defaultValue;
        if (context != null) {
            resId = context.getResources().getIdentifier(resName, type, context.getPackageName());
            if (resId == 0) {
                Logger.e("Res", "res:" + type + " " + resName + " not found,put check the res folder");
                if (EnvConfig.isDebug ) {
                    throw new RuntimeException("res:" + type + " " + resName + " not found,put check the res folder");
                }
                // Without this reset, a release-build miss would return getIdentifier's 0. For
                // example, a defaultValue of -1 makes a missing layout come back as -1.
                resId = defaultValue;
            }
        }

        return resId;
    }

    /**
     * Each overload in this group supplies its type and a fallback, so a release-build miss or a
     * null context yields defaultValue instead of 0.
     */
    public static int getIdByName(Context context, String resName, int defaultValue) {
        return getResourseIdByName(context, "id", resName, defaultValue);
    }

    public static int getAnimByName(Context context, String resName, int defaultValue) {
        return getResourseIdByName(context, "anim", resName, defaultValue);
    }

    public static int getColorByName(Context context, String resName, int defaultValue) {
        return getResourseIdByName(context, "color", resName, defaultValue);
    }

    public static int getLayoutIdByName(Context context, String resName, int defaultValue) {
        return getResourseIdByName(context, "layout", resName, defaultValue);
    }

    public static int getRawIdByName(Context context, String resName, int defaultValue) {
        return getResourseIdByName(context, "raw", resName, defaultValue);
    }

    public static int getStyleableIdByName(Context context, String resName, int defaultValue) {
        return getResourseIdByName(context, "styleable", resName, defaultValue);
    }

    public static int getStringIdByName(Context context, String resName, int defaultValue) {
        return getResourseIdByName(context, "string", resName, defaultValue);
    }

    public static int getDrawableIdByName(Context context, String resName, int defaultValue) {
        return getResourseIdByName(context, "drawable", resName, defaultValue);
    }

    /**
     * These overloads use the three-argument lookup, so a release-build miss returns 0 and a null
     * context is not guarded.
     */
    public static int getIdByName(Context context, String resName) {
        return getResourseIdByName(context, "id", resName);
    }

    public static int getAnimByName(Context context, String resName) {
        return getResourseIdByName(context, "anim", resName);
    }

    public static int getColorByName(Context context, String resName) {
        return getResourseIdByName(context, "color", resName);
    }

    public static int getLayoutIdByName(Context context, String resName) {
        return getResourseIdByName(context, "layout", resName);
    }

    public static int getRawIdByName(Context context, String resName) {
        return getResourseIdByName(context, "raw", resName);
    }

    public static int getStyleableIdByName(Context context, String resName) {
        return getResourseIdByName(context, "styleable", resName);
    }

    public static int getStringIdByName(Context context, String resName) {
        return getResourseIdByName(context, "string", resName);
    }

    public static int getDrawableIdByName(Context context, String resName) {
        return getResourseIdByName(context, "drawable", resName);
    }
}
