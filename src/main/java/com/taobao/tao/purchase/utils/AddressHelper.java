/*
 * Applies the result of an address selection to the trade engine's address component, and opens
 * the address editor when the user has no address. dealWithAddress reads the selection type from
 * the intent: 0, the default when the extra is missing, is an ordinary address; 1 is a station; 2
 * is MDZT with site info. For each type it sets the component's flags and selected id or site info
 * to match.
 */
package com.taobao.tao.purchase.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

/**
 * 地址处理
 */
public final class AddressHelper {
    /**
     * 处理地址数据
     */
    public static void dealWithAddress(Intent data, TradeEngine buyEngine) {
        // Without an address component the whole intent is ignored, including its temp data.
        AddressComponent addressComponent = (AddressComponent) buyEngine.getComponentByTag(
                ComponentTag.ADDRESS, null);
        if (addressComponent != null) {
            // Once the component is present, the temp object is stored before the switch, so even
            // an unknown selection type still updates it.
            buyEngine.setTempObject(data.getSerializableExtra("tempData"));
            int selectedAddressType = data.getIntExtra("selectedAddressType", 0);
            String deliveryId = data.getStringExtra("deliveryId");
            switch (selectedAddressType) {
                // Ordinary address: both station and MDZT are turned off, and the longitude and
                // latitude are optional and may be passed as null.
                case 0:
                    addressComponent.setUseStation(false);
                    addressComponent.setUseMDZT(false);
                    String lon = null;
                    String lat = null;
                    if (data.hasExtra("lon")) {
                        lon = data.getStringExtra("lon");
                    }
                    if (data.hasExtra("lat")) {
                        lat = data.getStringExtra("lat");
                    }
                    // deliveryId takes priority over "addressid"; if both are missing, the flags
                    // are cleared but the selected id is left unchanged.
                    if (deliveryId != null) {
                        addressComponent.setSelectedId(deliveryId, lon, lat);
                    } else {
                        // 注意，这里的key是"addressid"，和其他的不一样
                        String ada = null;
                        if (data.hasExtra("addressid")) {
                            ada = data.getStringExtra("addressid");
                        }
                        if (ada != null) {
                            addressComponent.setSelectedId(ada, lon, lat);
                        }
                    }
                    break;
                case 1:
                    // A null or empty deliveryId leaves the flags and the id untouched, so the
                    // previous choice remains.
                    if (!TextUtils.isEmpty(deliveryId)) {
                        addressComponent.setUseStation(true);
                        addressComponent.setUseMDZT(false);
                        addressComponent.setSelectedId(deliveryId);
                    }
                    break;
                case 2:
                    addressComponent.setUseStation(false);
                    addressComponent.setUseMDZT(true);
                    // The site info is passed as read and may be null when the extra is absent.
                    addressComponent.setSiteInfo(data.getStringExtra("siteInfo"));
                    break;
            }
        }
    }

    /**
     * 处理没有地址（新开页面输入地址来查询）
     */
    public static void dealWithNoAddress(Context context, NavigateProtocol navigateProtocol) {
        // With a null protocol nothing opens; otherwise the editor opens with an empty bundle and
        // code 69.
        if (navigateProtocol != null) {
            navigateProtocol.openAddressEditor(context, new Bundle(), 69);
        }
    }

    /**
     * 处理无地址（LBS场景）时，打开地址编辑页
     */
    public static void dealWithNoAddressLBS(Context activity, NavigateProtocol navigateProtocol) {
        // Same as dealWithNoAddress except for the code passed, which is 70 here.
        if (navigateProtocol != null) {
            navigateProtocol.openAddressEditor(activity, new Bundle(), 70);
        }
    }
}
