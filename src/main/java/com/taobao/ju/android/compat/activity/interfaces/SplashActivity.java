/*
 * Declares an empty interface with no members, fields or constants.
 */
package com.taobao.ju.android.compat.activity.interfaces;

public interface SplashActivity {
}
