/*
 * Binds an event's actions to taps on a component's view: triggering only installs the listener,
 * and each later click runs the whole action list.
 */
package com.taobao.weapp.event.action;

import android.view.View;

import com.taobao.weapp.action.WeAppActionManager;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppEventDO;
import com.taobao.weapp.event.WeAppEvent;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.LogUtils;

public class ClickEvent implements WeAppEvent {
    private static final String TAG = ClickEvent.class.getSimpleName();
    public void onTriger(final WeAppComponent weAppComponent, final WeAppEventDO eventDO) {
        // setOnClickListener replaces any listener already on this view, so if several click
        // events are triggered for one component only the last one stays active.
        weAppComponent.view.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                if(ApkDebugUtils.isApkDebugable())
                    LogUtils.print(TAG + " on event " + eventDO.type + " start actions");
                WeAppActionManager.executeAll(weAppComponent,eventDO.actions);
                if(ApkDebugUtils.isApkDebugable())
                    LogUtils.print(TAG + " on event " + eventDO.type + " finish actions");
            }
        });
    }
}
