// Stand-in for Huawei's push agent token callback (com.huawei.android.hms.agent, not served): no Huawei push runs here.
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rtnCode);
}
