/*
 * Gives typed read access to a checkbox node's "fields", mapping them once into a CheckBoxField
 * and answering checked and disabled from it, with false when the mapping is null.
 */
package com.taobao.order.component.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;
import com.taobao.verify.Verifier;

/**
 * 复选框
 */

public class CheckBoxComponent extends Component {

    private CheckBoxField checkBoxField;

    public CheckBoxComponent(JSONObject jsonObject) {
        super(jsonObject);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public CheckBoxField getCheckBoxField() {
        if (checkBoxField == null) {
            // Maps the "fields" object through fastjson on first use and caches it; keys missing
            // from the JSON leave checked and disabled at false.
            checkBoxField = mData.getObject("fields", CheckBoxField.class);
        }
        return checkBoxField;
    }

    public boolean isChecked() {
        // Calling getCheckBoxField first fills the cache, so the direct field read after && sees a
        // non-null object.
        return getCheckBoxField() != null && checkBoxField.checked;
    }

    public boolean isDisabled() {
        return getCheckBoxField() != null && checkBoxField.disabled;
    }

    @Override
    public String toString() {
        return "CheckBoxComponent{" +
                "checked=" + isChecked() + ", disabled=" + isDisabled() + "}";
    }

    public static class CheckBoxField {
        public boolean checked;
        public boolean disabled;

        public CheckBoxField() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }
}
