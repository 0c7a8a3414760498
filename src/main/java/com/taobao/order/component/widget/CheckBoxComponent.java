/*
 * Reads checkbox state from "fields" in the inherited data into a cached CheckBoxField; isChecked
 * and isDisabled both fall back to false when no fields object is built.
 */
package com.taobao.order.component.widget;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

public class CheckBoxComponent extends BaseComponent2 {

    private CheckBoxField checkBoxField;

    public CheckBoxComponent(JSONObject source) {
        super(source);
    }

    /**
     * A null result is not kept, so later calls convert again.
     */
    public CheckBoxField getCheckBoxField() {
        if (checkBoxField == null) {
            checkBoxField = data.getObject("fields", CheckBoxField.class);
        }
        return checkBoxField;
    }

    public boolean isChecked() {
        return getCheckBoxField() == null ? false : checkBoxField.checked;
    }

    public boolean isDisabled() {
        return getCheckBoxField() == null ? false : checkBoxField.disabled;
    }

    @Override
    public String toString() {
        return "CheckBoxComponent{" +
                "checked=" + isChecked() +
                ", disabled=" + isDisabled() +
                '}';
    }

    /**
     * maxCount and group have no getters here and are reached only through getCheckBoxField.
     */
    public static class CheckBoxField {
        public int maxCount;
        public boolean disabled;
        public String group;
        public boolean checked;
    }
}
