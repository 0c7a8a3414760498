/*
 * Sets the action bar title of the hosting page when its context is a CustomBaseActivity;
 * otherwise the call does nothing.
 */
package com.taobao.weex.module;

import com.taobao.baseactivity.CustomBaseActivity;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

public class WXPageInfoModule extends WXModule {

    @WXModuleAnno
    public void setTitle(final String title) {
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() != null) {
            // The title change is posted to the UI thread because action bar views must be changed
            // there; the context is read again inside the task.
            mWXSDKInstance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Contexts of any other type are skipped silently.
                    if (mWXSDKInstance.getContext() instanceof CustomBaseActivity) {
                        ((CustomBaseActivity) mWXSDKInstance.getContext()).getSupportActionBar().setTitle(title);
                    }
                }
            });
        }
    }


}
