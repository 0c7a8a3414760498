package com.taobao.android.order.kit.event;

import com.taobao.order.component.UserTrack;
import com.taobao.order.component.biz.ComponentHost;
import com.taobao.order.template.OrderTemplate;

import java.util.HashMap;

/**
 * Parameter bag carried with posted events. Every setter returns this, so calls can be chained, as
 * the two-argument constructor does.
 */
public class ActionRequest {

    public static final String MAP_ISCHECKED = "isChecked";
    public static final String MAP_ORDER_CELL = "orderCell";

    public OrderTemplate basicInfo;
    public ComponentHost storageComponent;
    public String url;
    public String serviceIds;
    public UserTrack component;
    public HashMap<String, Object> extraParams;

    public ActionRequest() {
    }

    public ActionRequest(OrderTemplate basicInfo) {
        setBasicInfo(basicInfo);
    }

    public ActionRequest(OrderTemplate basicInfo, ComponentHost storageComponent) {
        setBasicInfo(basicInfo).setStorageComponent(storageComponent);
    }

    public ActionRequest(String url) {
        setUrl(url);
    }

    public ActionRequest(ComponentHost storageComponent) {
        setStorageComponent(storageComponent);
    }

    public ActionRequest(UserTrack component) {
        setComponent(component);
    }

    public ActionRequest setBasicInfo(OrderTemplate basicInfo) {
        this.basicInfo = basicInfo;
        return this;
    }

    public ActionRequest setStorageComponent(ComponentHost storageComponent) {
        this.storageComponent = storageComponent;
        return this;
    }

    public ActionRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public ActionRequest setServiceIds(String serviceIds) {
        this.serviceIds = serviceIds;
        return this;
    }

    public ActionRequest setComponent(UserTrack component) {
        this.component = component;
        return this;
    }

    /**
     * The map is created on first use, so extraParams stays null until a parameter is added. A
     * repeated key replaces the earlier value.
     */
    public ActionRequest addExtraParams(String key, Object value) {
        if (extraParams == null) {
            extraParams = new HashMap<>();
        }
        extraParams.put(key, value);
        return this;
    }
}
