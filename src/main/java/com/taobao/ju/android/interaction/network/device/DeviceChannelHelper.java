/*
 * Lets the device-channel strategy read cached channel data and subscribe to changes, all through
 * MiscDataUtils.
 */
package com.taobao.ju.android.interaction.network.device;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

import java.util.HashMap;
import java.util.Map;

/**
 * Static wrappers around MiscDataUtils, fixed to the NEW_DEVICE_CHANNEL data type.
 */
public class DeviceChannelHelper {

    /**
     * Reads the cached entry, passing false as the second flag, and parses it into a HashMap.
     * Returns null when there is no cache entry.
     */
    public static Map<String, Object> getDeviceChannelInfo() {
        MiscData miscData = MiscDataUtils.getCacheData(MiscType.NEW_DEVICE_CHANNEL, false);
        if (miscData == null) {
            return null;
        }
        // The cast is unchecked, so the key and value types are whatever the parser produced.
        return (Map<String, Object>) MiscDataUtils.parseDataWithClass(miscData, HashMap.class);
    }

    public static void addDeviceListener(MiscDataChangedListener listener) {
        MiscDataUtils.registerMiscDataChangedListener(MiscType.NEW_DEVICE_CHANNEL, listener);
    }

    public static void removeDeviceListener(MiscDataChangedListener listener) {
        MiscDataUtils.unregisterMiscDataChangedListener(MiscType.NEW_DEVICE_CHANNEL, listener);
    }

    /**
     * A plain pass-through not tied to a data type. DeviceChannelListener uses it to parse update
     * payloads into a HashMap.
     */
    public static <T> T parseDataWithClass(MiscData miscData, Class<T> classz) {
        return MiscDataUtils.parseDataWithClass(miscData,classz);
    }
}
