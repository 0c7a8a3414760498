/*
 * Receives the system status parsed from an interactor's status query.
 */
package com.taobao.android.hresource.callback;

import com.taobao.android.hresource.model.SystemStatus;

public interface SystemStatusCallback {
    void onReportStatus(SystemStatus systemStatus);

}
