/*
 * Turns a device-channel payload, delivered as a Map, into a DeviceChannelData with optional
 * content and close-button images. analysis notifies the key, then parseChannelData reads the
 * top-level keys and hands each image sub-map to parseImage. controlAnalysis does nothing, so
 * callers must invoke analysis directly. Each parse failure is logged and comes back as a null
 * result rather than an exception.
 */
package com.taobao.ju.android.interaction.analysis.devicechannel;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.analysis.BaseAnalysis;
import com.taobao.ju.android.interaction.mold.InteractMold;
import com.taobao.ju.android.sdk.utils.StringUtils2;

import java.util.Map;

/**
 * 设备频道业务数据解析
 *
 */
public class DeviceChannelAnalysis extends BaseAnalysis {

    public DeviceChannelAnalysis(InteractMold mold, IInteractSDKProvider.InteractKey key) {
        super(mold, key);
    }

    @Override
    public void controlAnalysis(Object data) {
    }

    /**
     * The clazz argument is not consulted, and the result is a DeviceChannelData or null. A data
     * value that is not a Map throws ClassCastException, which is caught here and turned into
     * null.
     */
    @Override
    public <T> T analysis(Object data, Class<T> clazz) {
        try {
            if (key != null) {
                // The key is told a layer is being analysed before parsing, even when data is
                // null.
                key.notifyLayerDataAnalysis();
            }
            return data == null ? null : (T) parseChannelData((Map<String, Object>) data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private DeviceChannelData parseChannelData(Map<String, Object> map) {
        try {
            if (map == null) {
                return null;
            }
            DeviceChannelData deviceChannelData = new DeviceChannelData();
            // Only the text "on", in any letter case, turns the popup on: "ON" gives true, while
            // "off" or "yes" give false. A missing key leaves the default false.
            if (map.get("showPopup") != null) {
                String show = (String) map.get("showPopup");
                if (show != null && show.equalsIgnoreCase("on")) {
                    deviceChannelData.showPopup = true;
                } else {
                    deviceChannelData.showPopup = false;
                }
            }

            // Values are cast straight to Boolean, String or Map, so a wrongly typed entry throws,
            // and the catch below discards the whole object, not just that field.
            if (map.get("floatingLayer") != null) {
                deviceChannelData.floatingLayer = (Boolean) map.get("floatingLayer");
            }

            if (map.get("channel") != null) {
                deviceChannelData.channel = (String) map.get("channel");
            }

            if (map.get("contentImage") != null) {
                deviceChannelData.contentImage = parseImage((Map<String, Object>) map.get("contentImage"));
            }

            if (map.get("closeButton") != null) {
                deviceChannelData.closeButton = parseImage((Map<String, Object>) map.get("closeButton"));
            }

            return deviceChannelData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for a null map; otherwise each missing key leaves its field at 0, false or
     * null. Numbers must arrive as Integer, so a Long or Double value throws up to
     * parseChannelData.
     */
    private DeviceChannelData.LayerImage parseImage(Map<String, Object> imageMap) {
        DeviceChannelData.LayerImage layerImage = null;
        if (imageMap != null) {
            layerImage = new DeviceChannelData.LayerImage();
            if (imageMap.get("popX") != null) {
                layerImage.popX = (Integer) imageMap.get("popX");
            }

            if (imageMap.get("popY") != null) {
                layerImage.popY = (Integer) imageMap.get("popY");
            }

            if (imageMap.get("width") != null) {
                layerImage.width = (Integer) imageMap.get("width");
            }

            if (imageMap.get("height") != null) {
                layerImage.height = (Integer) imageMap.get("height");
            }

            if (imageMap.get("center") != null) {
                layerImage.center = (Boolean) imageMap.get("center");
            }

            if (imageMap.get("popDef") != null) {
                layerImage.popDef = (Boolean) imageMap.get("popDef");
            }

            // Only imageURL goes through StringUtils2.configHttpURL; actionURL is kept exactly as
            // received.
            if (imageMap.get("imageURL") != null) {
                layerImage.imageURL = StringUtils2.configHttpURL((String) imageMap.get("imageURL"));
            }

            if (imageMap.get("actionURL") != null) {
                layerImage.actionURL = (String) imageMap.get("actionURL");
            }
        }
        return layerImage;
    }
}
