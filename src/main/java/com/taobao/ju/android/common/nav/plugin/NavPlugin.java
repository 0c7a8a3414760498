/*
 * Contract for a navigation step that reads a context and returns a result typed by the caller.
 */
package com.taobao.ju.android.common.nav.plugin;

import com.taobao.ju.android.common.nav.context.NavContext;

public interface NavPlugin {
	
	public <T> T excute(NavContext context);

}
