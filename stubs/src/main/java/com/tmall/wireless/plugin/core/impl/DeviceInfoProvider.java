// Stand-in for the Tmall plugin core's com.tmall.wireless.plugin.core.impl.DeviceInfoProvider: nothing
// asks it for a value.
package com.tmall.wireless.plugin.core.impl;

import android.content.Context;

import com.tmall.wireless.common.core.ITMDeviceInfoProvider;

public class DeviceInfoProvider implements ITMDeviceInfoProvider {

    public DeviceInfoProvider(Context context) {
    }
}
