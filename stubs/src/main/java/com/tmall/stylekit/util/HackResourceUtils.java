// Stand-in for the style kit's HackResourceUtils (outside code): resolves a style value, either literal
// ("#ff0000", "12dp", text) or a resource name of the app, through HackResourceManager's resources.
package com.tmall.stylekit.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.tmall.stylekit.manager.HackResourceManager;

public class HackResourceUtils {

    private static int id(String name, String type) {
        Context context = HackResourceManager.getInstance().getContext();
        if (context == null || TextUtils.isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getColor(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        if (value.startsWith("#")) {
            return Color.parseColor(value);
        }
        int id = id(value, "color");
        return id == 0 ? 0 : HackResourceManager.getInstance().getContext().getResources().getColor(id);
    }

    public static int getDrawableResourceId(String value) {
        return id(value, "drawable");
    }

    public static Drawable getDrawable(String value) {
        if (!TextUtils.isEmpty(value) && value.startsWith("#")) {
            return new ColorDrawable(getColor(value));
        }
        int id = getDrawableResourceId(value);
        return id == 0 ? null : HackResourceManager.getInstance().getContext().getResources().getDrawable(id);
    }

    public static float getDimension(String value) {
        int id = id(value, "dimen");
        return id != 0 ? HackResourceManager.getInstance().getContext().getResources().getDimension(id)
                : StyleDimensionParser.getDimension(value);
    }

    public static int getDimensionPixelSize(String value) {
        int id = id(value, "dimen");
        return id != 0 ? HackResourceManager.getInstance().getContext().getResources().getDimensionPixelSize(id)
                : StyleDimensionParser.getDimensionPixelSize(value);
    }

    public static int getDimensionPixelOffset(String value) {
        int id = id(value, "dimen");
        return id != 0 ? HackResourceManager.getInstance().getContext().getResources().getDimensionPixelOffset(id)
                : StyleDimensionParser.getDimensionPixelOffset(value);
    }

    public static CharSequence getText(String value) {
        int id = id(value, "string");
        return id != 0 ? HackResourceManager.getInstance().getContext().getResources().getText(id) : value;
    }

    public static String getString(String value) {
        CharSequence text = getText(value);
        return text == null ? null : text.toString();
    }
}
