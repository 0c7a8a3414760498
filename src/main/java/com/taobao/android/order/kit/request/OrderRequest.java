/*
 * Mutable holder for the inputs of an order request: a template item, a storage component, a URL,
 * service ids, a component and optional extra parameters. Each constructor sets one or two of
 * these through the setters, and every setter returns this so calls can be chained. Extra
 * parameters go into a HashMap created on the first addExtraParams call, so getExtraParams returns
 * null until then. A repeated key overwrites the earlier value.
 */
package com.taobao.android.order.kit.request;

import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.TemplateItem;

import java.util.HashMap;

/**
 * 订单数据请求对象
 *
 */
public class OrderRequest {

    /**
     * Key strings meant for use with the extra parameters; nothing in this class reads them.
     */
    public static final String MAP_ISCHECKED = "isChecked";
    public static final String MAP_ORDER_CELL = "orderCell";

    public OrderRequest(String url) {
        setUrl(url);
    }

    public OrderRequest(StorageComponent storageComponent) {
        setStorageComponent(storageComponent);
    }

    public OrderRequest(BaseComponent2 component) {
        setComponent(component);
    }

    public OrderRequest(TemplateItem basicInfo) {
        setBasicInfo(basicInfo);
    }

    public OrderRequest(TemplateItem basicInfo, StorageComponent storageComponent) {
        // Chains through the setter's return value to set both fields.
        setBasicInfo(basicInfo).setStorageComponent(storageComponent);
    }

    public OrderRequest() {

    }


    private TemplateItem basicInfo;

    private StorageComponent storageComponent;

    private String url;

    private String serviceIds;

    private BaseComponent2 component;

    /**
     * 附加参数，按需创建
     */
    private HashMap<String, Object> extraParams;


    public TemplateItem getBasicInfo() {
        return basicInfo;
    }

    public OrderRequest setBasicInfo(TemplateItem basicInfo) {
        this.basicInfo = basicInfo;
        return this;
    }

    public StorageComponent getStorageComponent() {
        return storageComponent;
    }

    public OrderRequest setStorageComponent(StorageComponent storageComponent) {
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

    public HashMap<String, Object> getExtraParams() {
        return extraParams;
    }

    public OrderRequest addExtraParams(String key, Object obj) {
        if (extraParams == null) {
            extraParams = new HashMap<>();
        }
        extraParams.put(key, obj);
        return this;
    }
}
