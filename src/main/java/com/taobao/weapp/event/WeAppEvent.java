/*
 * Declares the one callback an event handler runs when it fires, receiving the component and the
 * event's data object.
 */
package com.taobao.weapp.event;

import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppEventDO;

public interface WeAppEvent {
    void onTriger(WeAppComponent component, WeAppEventDO eventDO);
}
