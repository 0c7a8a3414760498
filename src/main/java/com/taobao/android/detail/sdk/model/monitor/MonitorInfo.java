/*
 * Holds the monitoring parameters of one request and assembles them through the nested Builder.
 * Each Builder setter stores its argument and returns the same builder, so calls chain, and
 * build() copies the builder's current values into a new MonitorInfo. The constructor is private,
 * so build() is the only way to obtain an instance, and any field never set stays null.
 */
package com.taobao.android.detail.sdk.model.monitor;

import java.util.Map;

/**
 * 请求的监控参数信息
 */
public class MonitorInfo {

    public String monitorPoint;

    public String errorCode;

    public String errorMsg;

    public String type;

    public String itemId;

    public String ttid;

    public String detailV;

    public Map<String, String> params;

    /**
     * Reads the builder's values at the moment build() is called, so later setter calls on a
     * reused builder do not change instances already built.
     */
    private MonitorInfo(Builder builder) {
        monitorPoint = builder.monitorPoint;
        errorCode = builder.errorCode;
        errorMsg = builder.errorMsg;
        type = builder.type;
        itemId = builder.itemId;
        ttid = builder.ttid;
        detailV = builder.detailV;
        // The map is assigned, not copied, so this instance and its builder share the same map
        // object.
        params = builder.params;
    }

    public static class Builder {
        public String monitorPoint;

        public String errorCode;

        public String errorMsg;

        public String type;

        public String itemId;

        public String ttid;

        public String detailV;

        /**
         * Unlike the other builder fields this one is package-private; outside callers set it
         * through params().
         */
        Map<String, String> params;

        public Builder monitorPoint(String monitorPoint) {
            this.monitorPoint = monitorPoint;
            return this;
        }

        public Builder errorCode(String errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder errorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder itemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder ttid(String ttid) {
            this.ttid = ttid;
            return this;
        }

        public Builder detailV(String detailV) {
            this.detailV = detailV;
            return this;
        }

        public Builder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * May be called repeatedly; each call returns a separate instance.
         */
        public MonitorInfo build() {
            return new MonitorInfo(this);
        }
    }

}
