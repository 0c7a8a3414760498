/*
 * Mutable carrier for event data: order basic info, storage component, URL, service ids, component
 * and an optional map of extra values. Each constructor covers a common combination. Each setter
 * and addExtraParams returns this so calls can be chained.
 */
package com.taobao.android.order.kit.event;

import com.taobao.order.component.Component;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

import java.util.HashMap;

public class EventParam {
    public BasicInfo basicInfo;
    public StorageComponent storageComponent;
    public String url;
    public String serviceIds;
    public Component component;
    /**
     * Stays null until addExtraParams is first called, so readers must check for null before using
     * it.
     */
    public HashMap<String, Object> extraParams;
    public static final String MAP_ISCHECKED = "isChecked";
    public static final String MAP_ORDER_CELL = "orderCell";

    public EventParam(BasicInfo basicInfo) {
        setBasicInfo(basicInfo);
    }

    public EventParam(BasicInfo basicInfo, StorageComponent storage) {
        // This chain works because setBasicInfo returns this.
        setBasicInfo(basicInfo).setStorageComponent(storage);
    }

    public EventParam(String url) {
        setUrl(url);
    }

    public EventParam() {
    }

    public EventParam(StorageComponent mStorageComponent) {
        setStorageComponent(mStorageComponent);
    }

    public EventParam(Component component) {
        setComponent(component);
    }

    public EventParam setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
        return this;
    }

    public EventParam setStorageComponent(StorageComponent storageComponent) {
        this.storageComponent = storageComponent;
        return this;
    }

    public EventParam setUrl(String url) {
        this.url = url;
        return this;
    }

    public EventParam setServiceIds(String serviceIds) {
        this.serviceIds = serviceIds;
        return this;
    }

    public EventParam setComponent(Component component) {
        this.component = component;
        return this;
    }

    /**
     * The map is created on first use. A repeated key replaces its earlier value, as with any
     * HashMap.
     */
    public EventParam addExtraParams(String key, Object value) {
        if (extraParams == null) {
            extraParams = new HashMap<>();
        }
        extraParams.put(key, value);
        return this;
    }
}
