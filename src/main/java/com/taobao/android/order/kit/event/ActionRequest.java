/*
 * Carries the data of a user action posted as an event: a template item, a storage component, a
 * URL, service ids, a component and optional extra parameters. Every constructor delegates to the
 * matching setter. Each setter assigns its field and returns this, so a request can be built in
 * one chained expression, as LabelHolder does. Fields are public and mutable, and any field not
 * set stays null.
 */
package com.taobao.android.order.kit.event;

import com.taobao.order.component.Component;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.TemplateItem;

import java.util.HashMap;

public class ActionRequest {

    public static final String MAP_ISCHECKED = "isChecked";
    public static final String MAP_ORDER_CELL = "orderCell";

    public TemplateItem basicInfo;
    public StorageComponent storageComponent;
    public String url;
    public String serviceIds;
    public Component component;
    public HashMap<String, Object> extraParams;

    public ActionRequest() {
    }

    public ActionRequest(TemplateItem basicInfo) {
        setBasicInfo(basicInfo);
    }

    /**
     * Used for template-driven actions, such as the trigger-event click in LabelHolder.
     */
    public ActionRequest(TemplateItem basicInfo, StorageComponent storageComponent) {
        setBasicInfo(basicInfo).setStorageComponent(storageComponent);
    }

    public ActionRequest(String url) {
        setUrl(url);
    }

    public ActionRequest(StorageComponent storageComponent) {
        setStorageComponent(storageComponent);
    }

    public ActionRequest(Component component) {
        setComponent(component);
    }

    public ActionRequest setBasicInfo(TemplateItem basicInfo) {
        this.basicInfo = basicInfo;
        return this;
    }

    public ActionRequest setStorageComponent(StorageComponent storageComponent) {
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

    public ActionRequest setComponent(Component component) {
        this.component = component;
        return this;
    }

    /**
     * Creates the map lazily on the first call, so extraParams stays null until a parameter is
     * added. A repeated key overwrites the earlier value.
     */
    public ActionRequest addExtraParams(String key, Object value) {
        if (extraParams == null) {
            extraParams = new HashMap<>();
        }
        extraParams.put(key, value);
        return this;
    }
}
