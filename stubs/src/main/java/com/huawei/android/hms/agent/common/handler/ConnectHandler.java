// Stand-in for Huawei's push agent connect callback (com.huawei.android.hms.agent, not served).
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int result);
}
