/*
 * Describes an order status bar: text, code, an extra title and icon, a style block with solid or
 * gradient background colours and a rainbow bar switch, and a free-form extra JSON object.
 * getStatusField parses the component's "fields" entry once and caches it. getStyle builds on it,
 * so the style getters return null or false when either the entry or its style is missing. The
 * boolean switches arrive as strings and count as on only when they are exactly "true". Extra data
 * is read either through the single orderTimeout key or joined into one comma-separated string.
 */
package com.taobao.order.component.biz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

import java.util.Iterator;
import java.util.Set;

public class StatusComponent extends BaseComponent2 {

    public static class StatusField {
        public String text;
        public String code;
        public String title;  //组件显示的额外标题
        public String flagPic;//组件显示的额外图标
        public StatusStyle style;
        public JSONObject extra;
    }

    /**
     * Every value here is a string, including the two switches.
     */
    public static class StatusStyle {
        public String bgColor;
        public String bgColorStart; //组件显示的渐变状态下开始背景颜色
        public String openGradient; //是否是渐变模式
        public String bgColorEnd;   //组件显示的渐变状态下结束背景颜色

        public String rainbowBar;
    }

    private StatusField statusField;

    public StatusComponent() {
        super();
    }

    public StatusComponent(JSONObject data) {
        super(data);
    }

    public StatusField getStatusField() {
        if (statusField == null) {
            statusField = data.getObject("fields", StatusField.class);
        }
        return statusField;
    }

    public String getText() {
        return getStatusField() == null ? null : statusField.text;
    }

    public String getCode() {
        return getStatusField() == null ? null : statusField.code;
    }

    public String getTitle() {
        return getStatusField() == null ? null : statusField.title;
    }

    public String getFlagPic() {
        return getStatusField() == null ? null : statusField.flagPic;
    }

    public String getBgColor() {
        return getStyle() == null ? null : statusField.style.bgColor;
    }

    public String getBgColorStart() {
        return getStyle() == null ? null : statusField.style.bgColorStart;
    }

    /**
     * String.equals is case-sensitive, so "TRUE" or "1" give false.
     */
    public boolean isGradual() {
        return getStyle() == null ? false : "true".equals(statusField.style.openGradient);
    }

    public String getBgColorEnd() {
        return getStyle() == null ? null : statusField.style.bgColorEnd;
    }

    public boolean isShowRainbowBar() {
        return getStyle() == null ? false : "true".equals(statusField.style.rainbowBar);
    }

    /**
     * Null when the entry, the extra object or the orderTimeout key is missing; otherwise returns
     * the value as fastjson converts it to a string.
     */
    public String getOrderTimeout() {
        return getStatusField() == null ? null : statusField.extra != null && statusField.extra.containsKey("orderTimeout") ? statusField.extra.getString("orderTimeout") : null;
    }

    /***
     * 获取statusbar添加的额外数据，返回以逗号（,）分隔的字符串。
     */
    public String getStringExtraValues() {

        // Stays null when there is no extra object or nothing was appended, so an empty extra
        // yields null rather than "".
        String returnValue = null;

        if ((getStatusField() != null) && (statusField.extra != null)) {
            JSONObject json = statusField.extra;
            Set set = json.keySet();
            if (set != null) {
                Iterator it = set.iterator();
                StringBuffer sb = new StringBuffer();

                String key = null;
                // The output follows the key set's iteration order. Null or empty keys are
                // skipped.
                while (it.hasNext()) {
                    key = (String) it.next();
                    if (TextUtils.isEmpty(key))
                        continue;
                    if (json.containsKey(key)) {
                        String value = json.getString(key);
                        // A key mapped to null contributes the text null, because StringBuffer
                        // appends a null string that way.
                        sb.append(value).append(",");

                    }
                }

                // Drops the trailing comma. Example: values "a" and "b" build "a,b," and return
                // "a,b".
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                    returnValue = sb.toString();
                }
            }
        }

        return returnValue;

    }


    /**
     * Shared entry point for all style getters, which read statusField.style only after this has
     * confirmed it is non-null.
     */
    public StatusStyle getStyle() {
        return getStatusField() == null ? null : statusField.style;
    }

    @Override
    public String toString() {
        return super.toString() + " - StatusComponent [" +
                ", text=" + getText() +
                ", code=" + getCode() +
                "]";
    }
}
