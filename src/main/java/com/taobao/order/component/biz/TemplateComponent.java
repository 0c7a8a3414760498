/*
 * Reads a template id and a force flag from the component's "fields" entry, which is parsed once
 * into a TemplateField and cached.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

public class TemplateComponent extends BaseComponent2 {

    public static class TemplateField {
        public String isForce;
        public String tfsId;
    }

    private TemplateField templateField;

    public TemplateComponent() {
        super();
    }

    public TemplateComponent(JSONObject data) {
        super(data);
    }

    public TemplateField getTemplateField() {
        if (templateField == null) {
            templateField = data.getObject("fields", TemplateField.class);
        }
        return templateField;
    }

    /**
     * Returns an empty string only when the entry is missing; an entry without tfsId yields null.
     */
    public String getTemplateId() {
        return getTemplateField() == null ? "" : templateField.tfsId;
    }

    /**
     * True only when isForce is exactly the string "true"; a missing entry or any other value
     * gives false.
     */
    public boolean isForceUseDefault() {
        return getTemplateField() == null ? false : "true".equals(templateField.isForce);
    }
}
