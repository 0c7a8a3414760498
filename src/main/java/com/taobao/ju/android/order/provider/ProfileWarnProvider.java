/*
 * Reports order module warnings as AppMonitor alarm failures under the fixed order MODULE. The
 * class is statically injected into OrderInjectTarget.
 */
package com.taobao.ju.android.order.provider;

import android.text.TextUtils;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.order.core.OrderMonitorConstants;
import com.taobao.order.protocol.ProfileWarnProtocol;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.order.core.OrderInjectTarget;

@Implementation(injectType = InjectType.STATIC, target = OrderInjectTarget.class)
public class ProfileWarnProvider implements ProfileWarnProtocol {
    @Override
    public void onWarn(String monitorPoint, String errorCode, String errorMessage) {
        // Null or empty inputs are replaced by "", so commitFail never gets null from here. For
        // example, a null errorCode is sent as an empty code.
        if (TextUtils.isEmpty(monitorPoint)) monitorPoint = "";
        if (TextUtils.isEmpty(errorCode)) errorCode = "";
        if (TextUtils.isEmpty(errorMessage)) errorMessage = "";
        AppMonitor.Alarm.commitFail(OrderMonitorConstants.MODULE, monitorPoint, errorCode, errorMessage);
    }
}
