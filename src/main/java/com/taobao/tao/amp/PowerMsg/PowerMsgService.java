/*
 * Forwards a PowerMsg event to an app service: the message's business code picks a service class
 * from PowerMsgConstant.SERVICES, and startService receives an explicit ACTION_RECEIVE intent with
 * the content under KEY_DATA.
 */
package com.taobao.tao.amp.PowerMsg;

import android.content.ComponentName;
import android.content.Intent;

import com.taobao.ju.android.sdk.Global;
import com.taobao.tao.amp.eventbus.event.PowerMsgEvent;
import com.taobao.tao.amp.utils.AmpLog;

/**
 * 对外输出Power消息的Service
 *
 */
public class PowerMsgService {

    public void onEventAsync(PowerMsgEvent bindEvent) {
        if(null == bindEvent || bindEvent.getMessage() == null){
            return;
        }

        // A business code with no mapping gives null, and the event is dropped without logging.
        String className = PowerMsgConstant.SERVICES.get(bindEvent.getMessage().getBizCode());
        if(className != null) {
            String content = bindEvent.getMessage().getContent();
            Intent intent = new Intent(PowerMsgConstant.ACTION_RECEIVE);
            intent.putExtra(PowerMsgConstant.KEY_DATA, content);
            intent.setClassName(Global.getApplication().getPackageName(), className);
            // startService returns null when no matching service is found, and the log reports
            // that case.
            ComponentName name = Global.getApplication().startService(intent);
            AmpLog.Logd("PowerMsgService", "start service > " + (name == null ? "not exist: "+className : name.getClassName()));
        }
    }
}
