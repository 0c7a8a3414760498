/*
 * Registers order timing measures with AppMonitor when constructed, then forwards begin and end
 * timing calls. The class is statically injected into OrderInjectTarget. Both commit methods pass
 * their three arguments to AppMonitor.Stat unchanged and in the same order.
 */
package com.taobao.ju.android.order.provider;

import android.text.TextUtils;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.taobao.order.core.OrderMonitorConstants;
import com.taobao.order.protocol.ProfileTimeProtocol;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.order.core.OrderInjectTarget;

@Implementation(injectType = InjectType.STATIC, target = OrderInjectTarget.class)
public class ProfileTimeProvider implements ProfileTimeProtocol {
    public ProfileTimeProvider() {

        // One measure set holding the three order measures is shared by both monitor points,
        // FROM_LIST and FROM_DETAIL, under the same module. Every new instance registers them
        // again.
        MeasureSet measureSet = MeasureSet.create();
        measureSet.addMeasure(new Measure(OrderMonitorConstants.NET_TIME));
        measureSet.addMeasure(new Measure(OrderMonitorConstants.UI_RENDER_TIME));
        measureSet.addMeasure(new Measure(OrderMonitorConstants.SHOW_PAGE));

        AppMonitor.register(OrderMonitorConstants.MODULE, OrderMonitorConstants.FROM_LIST, measureSet);
        AppMonitor.register(OrderMonitorConstants.MODULE, OrderMonitorConstants.FROM_DETAIL, measureSet);
    }

    @Override
    public void commitBegin(String monitorPoint, String measureName, String measureValue) {
        // All three values must be non-empty, or the call is dropped silently. commitEnd uses the
        // same check, so a begin skipped for empty input has its matching end skipped too.
        if (!TextUtils.isEmpty(monitorPoint) && !TextUtils.isEmpty(measureName) && !TextUtils.isEmpty(measureValue)) {
            AppMonitor.Stat.begin(monitorPoint, measureName, measureValue);
        }
    }

    @Override
    public void commitEnd(String monitorPoint, String measureName, String measureValue) {
        if (!TextUtils.isEmpty(monitorPoint) && !TextUtils.isEmpty(measureName) && !TextUtils.isEmpty(measureValue)) {
            AppMonitor.Stat.end(monitorPoint, measureName, measureValue);
        }
    }
}
