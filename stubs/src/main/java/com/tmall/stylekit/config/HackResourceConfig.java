// Stand-in for the style kit's HackResourceConfig (outside code): the chosen skin path, kept in shared preferences.
package com.tmall.stylekit.config;

import android.content.Context;
import android.text.TextUtils;

public class HackResourceConfig {
    private static final String NAME = "stylekit_skin";
    private static final String DEFAULT = "skin_default";

    public static void saveSkinPath(Context context, String path) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString("path", path).apply();
    }

    public static String getCustomSkinPath(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString("path", DEFAULT);
    }

    public static boolean isDefaultSkin(Context context) {
        String path = getCustomSkinPath(context);
        return TextUtils.isEmpty(path) || DEFAULT.equals(path);
    }
}
