/*
 * Splits the service tags of a component into a main list and an extension list, each item
 * carrying an id, a name, and background and border colours. The "fields" entry is parsed into a
 * ServiceInfoField on first access and cached. Both getters return null when the entry is missing.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

import java.util.List;

public class ServiceInfoComponent extends BaseComponent2 {

    public static class ServiceInfoField {
        public List<ServiceItem> main;
        public List<ServiceItem> mainExt;
    }

    /**
     * One service tag; its colours are kept as raw strings.
     */
    public static class ServiceItem {
        public String id;
        public String name;
        public String bgColor;
        public String borderColor;
    }

    private ServiceInfoField serviceInfoField;

    public ServiceInfoComponent() {
        super();
    }

    public ServiceInfoComponent(JSONObject data) {
        super(data);
    }

    public ServiceInfoField getServiceInfoField() {
        if (serviceInfoField == null) {
            serviceInfoField = data.getObject("fields", ServiceInfoField.class);
        }
        return serviceInfoField;
    }

    public List<ServiceItem> getMainService() {
        return getServiceInfoField() == null ? null : serviceInfoField.main;
    }

    /**
     * Returns mainExt, or null when the entry is missing or has no such list.
     */
    public List<ServiceItem> getMainExtService() {
        return (getServiceInfoField() == null || null == serviceInfoField) ? null : serviceInfoField.mainExt;
    }
}
