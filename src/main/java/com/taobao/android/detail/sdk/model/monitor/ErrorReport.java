/*
 * Builds an error report through the nested Builder: each setter stores one value and returns the
 * same builder so calls chain in any order, and build() passes the builder to the private
 * constructor, which copies each value across. Setters never called leave their fields null, or 0
 * for level.
 */
package com.taobao.android.detail.sdk.model.monitor;

import java.util.Map;

public class ErrorReport {
    public String position;

    // 监控等级
    public int level;

    // 错误信息描述
    public String errorMsg;

    // 详情，可允许为空
    public String detail;

    // 其他参数
    public Map<String, String> params;

    private ErrorReport(Builder builder) {
        this.position = builder.position;
        this.level = builder.level;
        this.errorMsg = builder.errorMsg;
        // The map reference itself is stored, so later changes the caller makes to that map also
        // show in this report.
        this.params = builder.params;
        this.detail = builder.detail;
    }

    public static class Builder {
        String position;
        int level;
        String errorMsg;
        String detail;
        Map<String, String> params;

        public Builder position(String position) {
            this.position = position;
            return this;
        }

        public Builder level(int level) {
            this.level = level;
            return this;
        }

        public Builder errorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
            return this;
        }

        public Builder detail(String detail) {
            this.detail = detail;
            return this;
        }

        public Builder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * Each call creates a new report from the builder's current values, so one builder can
         * yield several reports.
         */
        public ErrorReport build() {
            return new ErrorReport(this);
        }
    }
}
