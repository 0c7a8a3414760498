/*
 * Declares what the host app must supply to the runtime: a config object with app, channel, OS and
 * device details, plus the Application context.
 */
package com.taobao.acds.adapter;

import android.app.Application;

public interface ACDSRuntimeAdapter {



    public static class ACDSRuntimeConfigDO{
        public boolean developMode = false;
        public String ttid; //渠道号
        public String appVersion;
        public String osName;
        public String osVersion;
        public String appKey;
        public String appName;
        public String deviceId;
    }

    ACDSRuntimeAdapter.ACDSRuntimeConfigDO getRuntimeConfig();

    Application getContext();
}
