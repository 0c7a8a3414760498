/*
 * Describes a text label row read from "fields" in the inherited data and cached as a LabelField
 * on first successful conversion. Getters hand out its values one to one, with strings, lists and
 * styles defaulting to null and flags to false when no fields object is built.
 */
package com.taobao.order.component.widget;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.style.Style2;

import java.util.List;

public class LabelComponent extends BaseComponent2 {

    private LabelField labelField;

    public LabelComponent() {
    }

    public LabelComponent(JSONObject source) {
        super(source);
    }

    /**
     * A null result is not cached, so the conversion is retried on later calls.
     */
    public LabelField getLabelField() {
        if (labelField == null) {
            labelField = data.getObject("fields", LabelField.class);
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
        return getLabelField() == null ? false : labelField.triggerEvent;
    }

    public boolean isShowArrow() {
        return getLabelField() == null ? false : labelField.showArrow;
    }

    public String getUrl() {
        return getLabelField() == null ? null : labelField.url;
    }

    public String getAlign() {
        return getLabelField() == null ? null : labelField.align;
    }

    public boolean isHighLight() {
        return getLabelField() == null ? false : labelField.highLight;
    }

    /**
     * Returns the list from the richTexts entry; each RichText pairs a text with its own Style2.
     */
    public List<RichText> getRickText() {
        return getLabelField() == null ? null : labelField.richTexts;
    }

    public List<BaseComponent2.PayDesc> getValues() {
        return getLabelField() == null ? null : labelField.values;
    }

    public Style2 getCSS() {
        return getLabelField() == null ? null : labelField.css;
    }

    @Override
    public String toString() {
        // Appends a fixed suffix to the inherited string, so the label values themselves are not
        // printed.
        return super.toString() + " - MLabelComponent []";
    }

    /**
     * css and each RichText.css are converted into Style2 objects by the same fields conversion.
     */
    public static class LabelField {
        public String title;
        public String desc;
        public String icon;
        public boolean triggerEvent;
        public boolean showArrow;
        public String url;
        public String align;
        public boolean highLight;
        public List<RichText> richTexts;
        public List<BaseComponent2.PayDesc> values;
        public Style2 css;
    }

    public static class RichText {
        public String richStr;
        public Style2 css;
    }
}
