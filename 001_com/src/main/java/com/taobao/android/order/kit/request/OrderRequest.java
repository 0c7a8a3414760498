/*
 * Holds the inputs of an order action in one mutable object: a template item, the order's storage
 * component, a single component, a URL, service ids and a lazily created map of extra parameters.
 * Each constructor sets one or two of these fields and leaves the rest null. Every setter returns
 * the same instance, so more fields can be chained onto a request after it is built.
 */
package com.taobao.android.order.kit.request;

import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.detail.OrderComponent;
import com.taobao.order.template.TemplateItem;

import java.util.HashMap;

public class OrderRequest {

    public static final String MAP_ISCHECKED = "isChecked";
    public static final String MAP_ORDER_CELL = "orderCell";

    private BaseComponent2 component;
    private OrderComponent storageComponent;
    private String serviceIds;

    private String url;
    private HashMap<String, Object> extraParams;

    private TemplateItem basicInfo;

    public OrderRequest() {
    }

    public OrderRequest(TemplateItem basicInfo) {
        setBasicInfo(basicInfo);
    }

    public OrderRequest(TemplateItem basicInfo, OrderComponent orderComponent) {
        // Chaining works because setBasicInfo returns this, so the storage component is set on the
        // same request.
        setBasicInfo(basicInfo).setStorageComponent(orderComponent);
    }

    public OrderRequest(String url) {
        setUrl(url);
    }


    public OrderRequest(OrderComponent orderComponent) {
        setStorageComponent(orderComponent);
    }

    public OrderRequest(BaseComponent2 component) {
        setComponent(component);
    }


    public TemplateItem getBasicInfo() {
        return basicInfo;
    }

    public OrderRequest setBasicInfo(TemplateItem basicInfo) {
        this.basicInfo = basicInfo;
        return this;
    }

    public OrderComponent getStorageComponent() {
        return storageComponent;
    }

    public OrderRequest setStorageComponent(OrderComponent storageComponent) {
        this.storageComponent = storageComponent;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public OrderRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getServiceIds() {
        return serviceIds;
    }

    public OrderRequest setServiceIds(String serviceIds) {
        this.serviceIds = serviceIds;
        return this;
    }

    public BaseComponent2 getComponent() {
        return component;
    }

    public OrderRequest setComponent(BaseComponent2 component) {
        this.component = component;
        return this;
    }

    /**
     * Null until the first addExtraParams call creates the map; the map held by the request is
     * returned, so changes made through it show up in the request.
     */
    public HashMap<String, Object> getExtraParams() {
        return extraParams;
    }

    public OrderRequest addExtraParams(String key, Object value) {
        // The map is created on first use; putting an existing key replaces its value, and HashMap
        // accepts a null key or value.
        if (extraParams == null) {
            extraParams = new HashMap<String, Object>();
        }
        extraParams.put(key, value);
        return this;
    }
}
