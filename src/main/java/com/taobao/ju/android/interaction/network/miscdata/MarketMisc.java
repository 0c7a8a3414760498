/*
 * Static helpers for misc data of type NEW_DEVICE_CHANNEL, all delegating to MiscDataUtil. They
 * read the cached channel data as a map, add or remove change listeners for that type and parse
 * misc data into a given class.
 */
package com.taobao.ju.android.interaction.network.miscdata;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备渠道信息的miscdata辅助类
 */
public class MarketMisc {
	
	/**
	 * 获取设备渠道信息
	 */
    public static Map<String, Object> getDeviceChannelInfo() {
        Map<String, Object> data = null;
        // Returns null when nothing is cached, which DeviceChannelNet treats as not yet available.
        MiscData miscData = MiscDataUtil.getCacheData(MiscType.NEW_DEVICE_CHANNEL, false);
        if (miscData != null) {
            // The parsed HashMap is cast unchecked, so its keys are assumed to be strings.
            data = (Map<String, Object>) MiscDataUtil.parseDataWithClass(miscData, HashMap.class);
        }
        return data;
    }
    
    /**
     * Every listener is registered under the same misc type; pass the same instance to
     * removeDeviceListener to unregister it.
     */
    public static void addDeviceListener(MiscDataChangedListener listener) {
		//推广渠道
		MiscDataUtil.registerMiscDataChangedListener(MiscType.NEW_DEVICE_CHANNEL, listener);
	}
	
	public static void removeDeviceListener(MiscDataChangedListener listener) {
		MiscDataUtil.unregisterMiscDataChangedListener(MiscType.NEW_DEVICE_CHANNEL, listener);
	}
	
	/* 将读取的misc数据json转成对应的实体。 */
	public static <T> T parseDataWithClass(MiscData data, Class<T> classOfT) {
		return MiscDataUtil.parseDataWithClass(data, classOfT);
	}
}
