// Stand-in for Huawei's push agent (com.huawei.android.hms.agent.a, not served): Huawei's mobile services are not on
// this machine, so a connect never completes and its handler is never told.
package com.huawei.android.hms.agent;

import android.app.Activity;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;

public class a {
    public static void connect(Activity activity, ConnectHandler handler) {
    }
}
