/*
 * A DWInstance that supplies default adapters for any left null in its config, creates an activity
 * controller, and registers its Weex module when the class loads. Builder.create hands the
 * builder's config to the constructor, which runs the parent constructor and then applyConfig.
 */
package com.taobao.avplayer;

import android.app.Activity;
import android.content.Context;

import com.taobao.avplayer.component.weex.module.DWInstanceModule;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;

public class TBDWInstance extends DWInstance{

    public String msgId;

    TBDWInstance(DWInstance.DWInstanceConfig instanceConfig) {
        super(instanceConfig);
        applyConfig(instanceConfig);
    }

    @Override
    protected void applyConfig(DWInstance.DWInstanceConfig instanceConfig) {
        // A null config leaves every default and the activity controller unset.
        if(instanceConfig != null) {
            if(instanceConfig.configAdapter == null) {
                configAdapter = new DefaultConfigAdapter();
            }
            if(instanceConfig.networkAdapter == null) {
                networkAdapter = new DWNetworkAdapter();
            }
            if(instanceConfig.userTrackAdapter == null) {
                userTrackAdapter =new DefaultUserTrackAdapter();
            }
            if(instanceConfig.fileUploadAdapter == null) {
                fileUploadAdapter = new DWFileUploadAdapter();
            }
            if(instanceConfig.networkFlowAdapter == null) {
                networkFlowAdapter = new DefaultNetworkFlowAdapter();
            }
            if(instanceConfig.videoAdapter == null) {
                videoAdapter = new DefaultVideoAdapter();
            }
            if(instanceConfig.lifecycleListener == null) {
                lifecycleListener = new DefaultLifecycleListener();
            }

            // Casts the instance context to Activity, so the context must be an Activity or this
            // throws ClassCastException.
            activityController = new DWActivityController((Activity) context);
        }
    }

    public static class Builder extends DWInstance.DWInstanceBuilder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public TBDWInstance create() {
            return new TBDWInstance(config);
        }
    }

    static {
        // Weex support is read once per class load; the dwinstance module is registered only when
        // Weex is supported, and a registration error is only printed.
        sIsSupportWeex = WXEnvironment.isSupport();
        if(sIsSupportWeex) {
            try {
                WXSDKEngine.registerModule("dwinstance",  DWInstanceModule.class);
            } catch (WXException e) {
                e.printStackTrace();
            }
        }
    }
}
