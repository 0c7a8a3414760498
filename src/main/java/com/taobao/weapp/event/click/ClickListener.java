/*
 * Click handler that keeps the component and event data captured when ClickEvent.onTriger attached
 * it. On every click it passes them to WeAppActionManager.executeAll.
 */
package com.taobao.weapp.event.click;

import android.view.View;

import com.taobao.weapp.action.WeAppActionManager;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppEventDO;
import com.taobao.weapp.utils.DebugUtils;
import com.taobao.weapp.utils.LogUtils;

class ClickListener implements View.OnClickListener {
	final ClickEvent ownerEvent;
	final WeAppEventDO eventData;
	final WeAppComponent component;

	ClickListener(ClickEvent ownerEvent,
			final WeAppComponent component, WeAppEventDO eventData) {
		this.ownerEvent = ownerEvent;
		this.component = component;
		this.eventData = eventData;
	}

	@Override
	public void onClick(View v) {
		WeAppComponent component = this.component;

		// The start and finish messages are printed only when DebugUtils reports a debuggable APK.
		if (DebugUtils.isApkDebugable()) {
			LogUtils.print(ClickEvent.TAG + " on event "+eventData.type+" start actions");
		}

		WeAppActionManager.executeAll(component, eventData.actions);

		if (DebugUtils.isApkDebugable()) {
			// This finish message is printed after executeAll returns.
			LogUtils.print(ClickEvent.TAG + " on event "+eventData.type+" finish actions");
		}
	}
}
