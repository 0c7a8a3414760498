/*
 * Runs every action listed in the event's data against the component immediately when the event
 * fires, with no listener or deferral.
 */
package com.taobao.weapp.event.action;

import com.taobao.weapp.action.WeAppActionManager;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppEventDO;
import com.taobao.weapp.event.WeAppEvent;

public class ActionEvent implements WeAppEvent {

    @Override
    public void onTriger(WeAppComponent component, WeAppEventDO eventDO) {
        WeAppActionManager.executeAll(component,eventDO.actions);
    }

}
