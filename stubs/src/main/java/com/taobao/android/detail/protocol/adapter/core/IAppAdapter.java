// Stand-in for the detail protocol SDK's host application adapter.
package com.taobao.android.detail.protocol.adapter.core;

import android.app.Application;

public interface IAppAdapter {
    Application getApplication();

    String getAppKey();

    String getTTID();

    String getAppVersion();

    int getStatusBarHeight();
}
