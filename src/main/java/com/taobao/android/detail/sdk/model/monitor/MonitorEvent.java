/*
 * Describes one monitoring event (page, point, error code and message, type, item id, ttid, detail
 * version and extra params), created only through the nested Builder. Each setter stores a value
 * and returns the builder for chaining, and build() hands the builder to the private constructor,
 * which copies every field over. Fields never set stay null.
 */
package com.taobao.android.detail.sdk.model.monitor;

import java.util.Map;

/**
 * 监控打点事件
 *
 */
public class MonitorEvent {

    // 页面名称
    public String page;

    // 打点名称
    public String monitorPoint;

    // 错误码
    public String errorCode;

    // 错误信息
    public String errorMsg;

    // 类型
    public String type;

    // 商品ID
    public String itemId;

    // TTID，可允许为空
    public String ttid;

    // detail的version，可允许为空
    public String detailV;

    /**
     * Private, so the Builder is the only way to create an event.
     */
    private MonitorEvent(Builder builder) {
        this.page = builder.page;
        this.monitorPoint = builder.monitorPoint;
        this.errorCode = builder.errorCode;
        this.errorMsg = builder.errorMsg;
        this.type = builder.type;
        this.itemId = builder.itemId;
        this.ttid = builder.ttid;
        this.detailV = builder.detailV;
        // Instance fields can be assigned here even though params is declared further down, since
        // declaration order does not limit access inside a constructor.
        this.params = builder.params;
    }

    // 其他参数
    public Map<String, String> params;

    /**
     * Its string fields are public and can be set directly without the setters, but params is
     * package-private, so code outside this package can set it only through params().
     */
    public static class Builder {
        public String page;
        public String monitorPoint;
        public String errorCode;
        public String errorMsg;
        public String type;
        public String itemId;
        public String ttid;
        public String detailV;
        Map<String, String> params;

        public Builder page(String page) {
            this.page = page;
            return this;
        }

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
         * Returns a new event on each call, reflecting the builder's values at that moment.
         */
        public MonitorEvent build() {
            return new MonitorEvent(this);
        }
    }
}
