/*
 * Holds mutable static settings that the kit reads while it runs. BIZ_ID set to -1 leaves the
 * image load options without a biz id. DEFAULT_HIGH_LIGHT_BTN sets the highlight for action codes
 * that have no template. The screen fields start at zero.
 */
package com.taobao.android.order.kit.utils;

import com.taobao.verify.Verifier;

public class KitSettings {
    public static boolean DEFAULT_HIGH_LIGHT_BTN = false;
    public static int BIZ_ID = -1;

    public static int screen_width = 0;
    public static int screen_height = 0;
    public static float screen_density = 2.0f;

    public static final int DEFAULT_SHOW_BUTTON_COUNT = 3;

    public KitSettings() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

}
