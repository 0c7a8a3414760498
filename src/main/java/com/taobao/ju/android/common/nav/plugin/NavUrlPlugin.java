/*
 * Narrows the plugin result to a String computed from the context.
 */
package com.taobao.ju.android.common.nav.plugin;

import com.taobao.ju.android.common.nav.context.NavContext;

public interface NavUrlPlugin extends NavPlugin {

	public String excute(NavContext context);

}
