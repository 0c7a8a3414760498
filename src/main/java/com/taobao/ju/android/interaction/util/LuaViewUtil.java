/*
 * Declares an empty utility class with no fields or methods.
 */
package com.taobao.ju.android.interaction.util;

public class LuaViewUtil {
}
