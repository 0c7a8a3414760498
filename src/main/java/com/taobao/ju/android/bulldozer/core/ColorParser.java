/*
 * Static helpers that turn strings from a JSON layout description into Android values. Lengths are
 * scaled from a 750-unit design width to the device's shorter screen side. Colors come from rgb(),
 * rgba(), hex or named strings, gravity flags from "|"-separated names, and booleans and floats
 * have fallbacks. Keys starting with "@" mark values that are evaluated later against bound data
 * through Expression. It also hands out view ids, using its own counter below API 17.
 */
package com.taobao.ju.android.bulldozer.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ColorParser {
    /**
     * Measured on the first pixels call and reused after that; 0 means it has not been measured
     * yet.
     */
    private static int deviceWidth = 0;
    /**
     * Generate a value suitable for use in {@link View#setId(int)}.
     *
     * @return a generated ID value
     */
    public static int generateViewId() {
        // Below API 17, a compare-and-set loop on sNextGeneratedId retries until this thread's
        // increment wins. Ids stay in 1..0x00FFFFFF, and the counter wraps from 0x00FFFFFF back to
        // 1.
        if (Build.VERSION.SDK_INT < 17) {
            for (; ; ) {
                final int result = sNextGeneratedId.get();
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        } else {
            return View.generateViewId();
        }
    }

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * Scales a length on a 750-wide design canvas to device pixels: on a 1080-wide screen, "30"
     * gives 1080*30/750 = 43.2. A value that does not parse is logged and counts as 0. Results
     * between 0 and 1 become 1, so a nonzero length does not truncate to 0 when callers cast it to
     * int; negative results pass through.
     */
    public static float pixels(Context context, String value) {
        if (deviceWidth == 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            deviceWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
        float percent = 0;
        try {
            percent = Float.parseFloat(value);
        } catch (Exception e) {
            Log.e("cxj", e.getMessage(), e);
        }
        float result = deviceWidth * percent / 750f;
        if (result < 1 && result > 0) {
            result = 1;
        }
        return result;
    }

    /**
     * Tries rgba(...) first, then rgb(...), then Color.parseColor for hex or named colors. Any
     * exception, such as an unknown name or a bad number, leaves the result at 0, which is fully
     * transparent black.
     */
    public static int parseColor(String color_string) {
        Pattern rgb = Pattern.compile("rgb *\\( *([0-9]+), *([0-9]+), *([0-9]+) *\\)");
        Pattern rgba = Pattern.compile("rgba *\\( *([0-9]+), *([0-9]+), *([0-9]+), *([0-9.]+) *\\)");
        Matcher rgba_m = rgba.matcher(color_string);
        Matcher rgb_m = rgb.matcher(color_string);
        int result = 0;
        try {
            if (rgba_m.matches()) {
                // Alpha is written as a 0..1 fraction: "0.5" gives round(127.5) = 128, hex "80",
                // which parses back to 128.
                int alpha = Math.round(Float.valueOf(rgba_m.group(4)) * 255);
                String beforeParse = Integer.toHexString(alpha).toUpperCase();
                if (beforeParse.length() == 1) {
                    beforeParse = "0" + beforeParse;
                }
                alpha = Integer.parseInt("0000" + beforeParse, 16);
                result = Color.argb(alpha,
                        Integer.valueOf(rgba_m.group(1)),
                        Integer.valueOf(rgba_m.group(2)),
                        Integer.valueOf(rgba_m.group(3)));
            } else if (rgb_m.matches()) {
                result = Color.rgb(Integer.valueOf(rgb_m.group(1)),
                        Integer.valueOf(rgb_m.group(2)),
                        Integer.valueOf(rgb_m.group(3)));
            } else {
                result = Color.parseColor(color_string);
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Splits on "|" and ORs together the gravity of each recognised name, ignoring unknown parts,
     * so "center|top" gives CENTER|TOP. -1 marks that nothing has been recognised yet; if that is
     * still true at the end, the result is LEFT.
     */
    public static int getAlign(String align) {
        String[] aligns = align.split("\\|");
        int result = -1;
        for (int i = 0; i < aligns.length; i++) {
            String _align = aligns[i];
            int _result = -1;
            if (_align.equalsIgnoreCase("center")) {
                _result = Gravity.CENTER;
            } else if (_align.equalsIgnoreCase("top")) {
                _result = Gravity.TOP;
            } else if (_align.equalsIgnoreCase("bottom")) {
                _result = Gravity.BOTTOM;
            } else if (_align.equalsIgnoreCase("left")) {
                _result = Gravity.LEFT;
            } else if (_align.equalsIgnoreCase("right")) {
                _result = Gravity.RIGHT;
            }
            if (_result != -1) {
                if (result == -1) {
                    result = _result;
                } else {
                    result |= _result;
                }
            }
        }
        if (result == -1) {
            result = Gravity.LEFT;
        }
        return result;
    }

    /**
     * Only the key decides; value is not read. Component.bind later strips the leading "@" with
     * substring(1) before dispatching the entry.
     */
    public static boolean isDynamicValue(String key, String value) {
        return key.startsWith("@");
    }

    /**
     * Evaluates value as an expression over data and returns the result as a string;
     * Component.bind calls this for each waiting "@" entry.
     */
    public static String getDynamicValue(String value, JSONObject data) {
        return new Expression().eval(value,data).toString();
    }

    /**
     * "true" or "false" in any case; anything else, null included, gives the fallback.
     */
    public static boolean parseBoolean(String value, boolean fallback) {
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return fallback;
    }

    /**
     * A value that is not a number, null included, gives the fallback.
     */
    public static float parseFloat(String value, float fallback) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return fallback;
        }
    }
}
