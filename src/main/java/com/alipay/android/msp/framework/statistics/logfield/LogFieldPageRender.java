/*
 * Carries one pre-built page render string as a log field that sets supportArray and uses the
 * first entry of the field separator array as its separator.
 */
package com.alipay.android.msp.framework.statistics.logfield;

import com.alipay.android.msp.framework.statistics.constants.StatisticConstants;

/**
 * 页面render日志字段
 * 
 */
public class LogFieldPageRender extends LogField {

    private String renderValue;

    public LogFieldPageRender() {
        super("page_render");
        supportArray = true;
        separator = StatisticConstants.FIELD_SEPARATOR_ARRAY[0];
    }

    public LogFieldPageRender(String renderStr) {
        this();
        renderValue = renderStr;
    }

    @Override
    public String format() {
        // The stored string is returned as is, without joinValues, so the caller's text is the
        // whole field value.
        String values = renderValue;
        return values;
    }

    @Override
    public String getDefault() {
        return "-";
    }

    @Override
    public String getPrefix() {
        // 约定：PAGE_RENDER字段没有前缀
        return "";
    }
}
