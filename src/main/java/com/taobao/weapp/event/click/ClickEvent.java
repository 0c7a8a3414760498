/*
 * Attaches a click listener to the component's view, so each click runs the event's action group
 * through ClickListener. onTriger itself runs no actions.
 */
package com.taobao.weapp.event.click;

import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppEventDO;
import com.taobao.weapp.event.WeAppEvent;

public class ClickEvent implements WeAppEvent{
	static final String TAG = ClickEvent.class.getSimpleName();
	/**
	 * 点击组件视图时执行事件的动作组
	 */
	@Override
	public void onTriger(final WeAppComponent component, WeAppEventDO eventData) {
		component.view.setOnClickListener(new ClickListener(this, component, eventData));
	}
}
