/*
 * On devices whose brand is Samsung, uses reflection to read the private static sCached array of
 * android.text.MeasuredText and set each non-null slot to null, which drops the array's references
 * to its cached objects. Any failure, including a missing class or field, is logged and swallowed.
 * On other brands nothing happens.
 */
package com.taobao.ju.android.sdk.util;

import android.os.Build;
import android.text.TextPaint;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

public class SamsungEmojiLeakFix {
    public static void fixSamsungEmojiMemoryLeak() {
        if (Build.BRAND.equalsIgnoreCase("samsung")) {
            try {
                Class<?> measuredTextClass = Class.forName("android.text.MeasuredText");

                Field sCachedField = measuredTextClass.getDeclaredField("sCached");
                sCachedField.setAccessible(true);
                Object cached = sCachedField.get(null);

                int len = Array.getLength(cached);

                // These field lookups run before the loop, so if either field is absent, the
                // exception skips the clearing.
                Field mWorkPaintField = measuredTextClass.getDeclaredField("mWorkPaint");
                mWorkPaintField.setAccessible(true);

                Field emojiDataField = TextPaint.class.getDeclaredField("emojiData");
                for (int i = 0; i < len; i++) {
                    Object item = Array.get(cached, i);
                    if (item != null) {
                        Array.set(cached, i, null);
                    }
                }
            } catch (ClassNotFoundException e) {
                LogUtil.e("MemoryGCUtil", e);
            } catch (Throwable e) {
                LogUtil.e("MemoryGCUtil", e);
            }
        }
    }
}
