/*
 * Runs the event's action group at trigger time through WeAppActionManager.executeAll, exactly as
 * ExecuteActionsEvent does, rather than waiting for a click.
 */
package com.taobao.weapp.event.click;

import com.taobao.weapp.action.WeAppActionManager;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppEventDO;
import com.taobao.weapp.event.WeAppEvent;

/**
 * 执行动作组的事件调度
*/
public class ExecuteActionsEvent4 implements WeAppEvent {

	@Override
	public void onTriger(WeAppComponent component, WeAppEventDO eventData) {
		WeAppActionManager.executeAll(component, eventData.actions);
	}
}
