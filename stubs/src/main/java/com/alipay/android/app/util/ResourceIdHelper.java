// Stand-in for the Alipay cashier's resource lookup (outside code that can't be had): an id by its name in the
// application's resources (0 when there is none).
package com.alipay.android.app.util;

import android.content.Context;

import com.alipay.android.app.sys.MspContextHolder;

public class ResourceIdHelper {

    public static int getResourceId(Context context, String name, String type, String pkg) {
        return context.getResources().getIdentifier(name, type, pkg);
    }

    private static int getResourceId(String name, String type) {
        Context context = MspContextHolder.getInstance().getContext();
        return getResourceId(context, name, type, context.getPackageName());
    }

    public static int getId(String name) {
        return getResourceId(name, "id");
    }

    public static int getDrawableId(String name) {
        return getResourceId(name, "drawable");
    }

    public static int getLayoutId(String name) {
        return getResourceId(name, "layout");
    }

    public static int getStringId(String name) {
        return getResourceId(name, "string");
    }

    public static int getStyleId(String name) {
        return getResourceId(name, "style");
    }

    public static int getColorId(String name) {
        return getResourceId(name, "color");
    }

    public static int getDimenId(String name) {
        return getResourceId(name, "dimen");
    }
}
