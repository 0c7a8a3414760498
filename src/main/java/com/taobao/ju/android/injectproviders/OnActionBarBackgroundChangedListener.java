/*
 * Callback that receives a raw Map describing an action bar background change.
 */
package com.taobao.ju.android.injectproviders;

import java.util.Map;

public interface OnActionBarBackgroundChangedListener {
	
	public void onActionBarBackgroundChangedListener(Map changedMap);

}
