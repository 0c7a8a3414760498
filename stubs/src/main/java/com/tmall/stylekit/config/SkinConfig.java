// Stand-in for the style kit's skin setting com.tmall.stylekit.config.SkinConfig (outside code): the chosen skin
// package's path, kept in shared preferences; "skin_default" (or none saved) is the app's own look.
package com.tmall.stylekit.config;

import android.content.Context;
import android.text.TextUtils;

public class SkinConfig {
    public static final String DEFAULT_SKIN = "skin_default";
    private static final String NAME = "stylekit";
    private static final String KEY_SKIN_PATH = "skin_path";

    public static void saveSkinPath(Context context, String path) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(KEY_SKIN_PATH, path).apply();
    }

    public static String getCustomSkinPath(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(KEY_SKIN_PATH, DEFAULT_SKIN);
    }

    public static boolean isDefaultSkin(Context context) {
        String path = getCustomSkinPath(context);
        return TextUtils.isEmpty(path) || DEFAULT_SKIN.equals(path);
    }
}
