/*
 * Closes the shared popup held by OpenPopWindowActionExecutor through its static dismiss; it
 * ignores both arguments and returns true.
 */
package com.taobao.weapp.action.defaults;

import com.taobao.weapp.action.WeAppActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;

public class DismissPopWindowActionExecutor extends WeAppActionExecutor {

	@Override
	public boolean execute(WeAppComponent weAppComponent, WeAppActionDO action) {
		OpenPopWindowActionExecutor.dismiss();
		return true;
	}

}
