/*
 * Declares the SDK configuration contract: one-off and repeating config sync, the SDK and
 * auto-track switches, page-path collection and its blacklist, and getting or setting the API
 * request method.
 */
package com.alibaba.ut.abtest.config;

import com.alibaba.ut.abtest.UTABMethod;

public interface ConfigService {

    public void syncConfig();

    public void startIntervalSyncConfig();

    public void stopIntervalSyncConfig();

    public boolean isSdkDowngrade();

    public void setSdkDowngrade(boolean sdkDowngrade);

    public boolean isSdkEnabled();

    public boolean isAutoTrackEnabled();

    public boolean isNavEnabled();

    public boolean isNavIgnored(String navValue);

    public UTABMethod getMethod();

    public void setMethod(UTABMethod method);
}
