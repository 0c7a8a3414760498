/*
 * Carries the URI that a navigation plugin acts on.
 */
package com.taobao.ju.android.common.nav.context;

public class NavContext {
	public String uri;


}
