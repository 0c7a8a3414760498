/*
 * Declares an interface whose only member is one string constant.
 */
package com.taobao.ju.android.compat.activity.interfaces;

public interface LoginActivity {

	public final static String URL_PREFIX = "next_url";
}
