/*
 * Clears a hidden static text-measurement cache through reflection on devices of one brand.
 */
package unnamed;

import android.os.Build;
import android.text.TextPaint;

import java.lang.reflect.Field;

/**
 * 用于处理EditText以及TextView等View对象可能引起的内存泄露问题。
 */
public class TextMemoryUtil {

    /**
     * 处理三星手机上如果TextView长期存在，可能引起的内存泄露。
     */
    public static void clearMeasuredTextCache() {
        String brand = Build.BRAND;
        // Runs only when Build.BRAND matches the checked brand, ignoring case; on other devices
        // the method does nothing.
        if (brand.equalsIgnoreCase("samsung")) {
            try {
                // Reads the private static array sCached of android.text.MeasuredText.
                Class<?> measuredTextClazz = Class.forName("android.text.MeasuredText");
                Field sCached = measuredTextClazz.getDeclaredField("sCached");
                sCached.setAccessible(true);//设置sCached变量可以被访问
                Object cachedMeasuredText = sCached.get(null);//通过反射，获取到static变量sCached
                final int cacheSize = java.lang.reflect.Array.getLength(cachedMeasuredText);//获取sCached数组的长度
                // Both field lookups must succeed before the loop runs. If either field is
                // missing, NoSuchFieldException jumps to the catch and no slot is cleared.
                Field mWorkPaint = measuredTextClazz.getDeclaredField("mWorkPaint");
                mWorkPaint.setAccessible(true);//设置mWorkPaint变量可以被访问
                final Field emojiData = TextPaint.class.getDeclaredField("emojiData");
                // Sets each non-null slot of the static array to null, so the objects it held can
                // be garbage collected.
                for (int i = 0; i < cacheSize; i++) {
                    final Object measuredText = java.lang.reflect.Array.get(cachedMeasuredText, i);
                    if (null != measuredText) {
                        java.lang.reflect.Array.set(cachedMeasuredText, i, null);//将其中每一个变量置为null
                    }
                }
            } catch (ClassNotFoundException e) {
                LogUtil3.logError("MemoryGCUtil", e);
            } catch (Throwable t) {
                LogUtil3.logError("MemoryGCUtil", t);
            }
        }
    }

}
