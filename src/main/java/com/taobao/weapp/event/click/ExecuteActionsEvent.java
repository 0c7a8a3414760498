/*
 * Runs an event's action group as soon as the event is triggered. It passes the component and the
 * action list straight to WeAppActionManager.executeAll, with no listener and no logging.
 */
package com.taobao.weapp.event.click;

import com.taobao.weapp.action.WeAppActionManager;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppEventDO;
import com.taobao.weapp.event.WeAppEvent;

/**
 * 执行动作组的事件调度
*/
public class ExecuteActionsEvent implements WeAppEvent {

	@Override
	public void onTriger(WeAppComponent component, WeAppEventDO eventData) {
		WeAppActionManager.executeAll(component, eventData.actions);
	}
}
