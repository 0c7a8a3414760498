/*
 * Lazily loads an icon font typeface from the app assets, plus a properties table that maps icon
 * names to characters in that font. Both are cached in the single instance from getInstance.
 * Callers pair the typeface with the strings that get builds.
 */
package com.taobao.ma.ui;

import android.content.Context;
import android.graphics.Typeface;

import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.util.ConfigLoader;

import java.io.IOException;
import java.util.Properties;

public class IconFontManager {


    private Properties fontMapper;

    private Typeface typeface;

    private IconFontManager() {
    }

    private static class InstanceHolder {
        /**
         * Created the first time getInstance touches InstanceHolder.
         */
        private static final IconFontManager INSTANCE = new IconFontManager();
    }

    public static final IconFontManager getInstance() {
        return InstanceHolder.INSTANCE;

    }

    public Typeface getTypeface(Context context) {

        Typeface tp = this.typeface;
        if (tp == null) {
            // Read from the application context's assets on the first call only; later calls
            // return the cached typeface.
            tp = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                    "fonts/iconfont_v5.ttf");
            this.typeface = tp;
        }
        return typeface;
    }

    /**
     * 获取icon对应的字体字符
     * 
     * @param context
     * @param names 字体icon的名字,如ji-cha-ren名字
     * @return 返回连接好的字符
     */
    public String get(Context context, String... names) {
        String result = null;
        StringBuffer sb = new StringBuffer();
        if (names != null && names.length > 0) {
            // A failed load leaves fontMapper null, so the next call tries again and this call
            // returns an empty string.
            if (fontMapper == null) {
                try {
                    fontMapper = ConfigLoader.loadConfig(context, context
                            .getAssets().open("fonts/iconfont_mapper.properties"));
                } catch (IOException e) {
                    Logger.e("IconFontManager", e);
                }
            }
            if (fontMapper != null) {
                for (String key : names) {
                    // Unmapped names pass through as they are: for names {"x", "y"} with only x
                    // mapped, the result is x's mapped character followed by "y".
                    if (fontMapper.containsKey(key)) {
                        sb.append(fontMapper.get(key));
                    } else {
                        sb.append(key);
                    }
                }
            }
            result = sb.toString();
        }

        return result;
    }
}
