/*
 * An Android service that gives Weex the component class for external component types. Only
 * "video" maps to VideoComponent; every other type, including null, gets null. onBind returns
 * null, so the service cannot be bound.
 */
package com.taobao.tbliveweexvideo;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.IExternalComponentGetter;
import com.taobao.weex.ui.component.WXComponent;

public class TBLiveWeexService extends Service implements IExternalComponentGetter {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public Class<? extends WXComponent> getExternalComponentClass(String type, WXSDKInstance instance) {

        if ("video".equals(type)) {
            return VideoComponent.class;
        }
        return null;
    }
}
