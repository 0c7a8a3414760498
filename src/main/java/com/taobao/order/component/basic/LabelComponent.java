/*
 * Reads a label node's "fields" object into a LabelField once, on first use, and serves title,
 * desc, icon, url, alignment, flags, value list, rich text and style from that cached copy. Every
 * accessor calls getLabelField before touching labelField, so when the mapping is null, object
 * values come back null and flags come back false. The no-argument constructor leaves mData null,
 * so the accessors need an instance built from JSON.
 */
package com.taobao.order.component.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;
import com.taobao.order.style.Style2;
import com.taobao.verify.Verifier;

import java.util.List;

/**
 * 一般 Label 组件
 */

public class LabelComponent extends Component {

    private LabelField labelField;

    public LabelComponent() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public LabelComponent(JSONObject jsonObject) {
        super(jsonObject);
    }

    public LabelField getLabelField() {
        if (labelField == null) {
            // The cache is filled from the "fields" key of mData, so the getters report the state
            // mapped at the first call.
            labelField = mData.getObject("fields", LabelField.class);
        }
        return labelField;
    }


    public String getTitle() {
        return getLabelField() == null ? null : labelField.title;
    }

    public String getDesc() {
        return getLabelField() == null ? null : labelField.desc;
    }

    public String getIcon() {
        return getLabelField() == null ? null : labelField.icon;
    }

    public boolean isTriggerEvent() {
        return getLabelField() != null && labelField.triggerEvent;
    }

    public boolean isShowArrow() {
        return getLabelField() != null && labelField.showArrow;
    }

    public String getUrl() {
        return getLabelField() == null ? null : labelField.url;
    }

    public String getAlign() {
        return getLabelField() == null ? null : labelField.align;
    }

    public boolean isHighLight() {
        return getLabelField() != null && labelField.highLight;
    }

    public List<PayDesc> getValues() {
        return getLabelField() == null ? null : labelField.values;
    }

    public List<RichText> getRickText() {
        return getLabelField() == null ? null : labelField.richTexts;
    }

    public Style2 getCSS() {
        return getLabelField() == null ? null : labelField.css;
    }

    @Override
    public String toString() {
        // Appends a fixed marker to the parent's text; none of the label values are printed.
        return super.toString() + " - MLabelComponent []";
    }

    public static class LabelField {
        public String title;
        public String desc;
        public String icon;
        public boolean triggerEvent;
        public boolean showArrow;
        public String url;
        public String align;
        public boolean highLight;
        public List<PayDesc> values;
        public List<RichText> richTexts;
        public Style2 css;

        public LabelField() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

    /**
     * One styled run of label text, pairing the string with its Style2, as listed in
     * LabelField.richTexts.
     */
    public static class RichText {
        public String richStr;
        public Style2 css;
    }
}
