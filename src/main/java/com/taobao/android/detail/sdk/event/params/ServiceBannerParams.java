/*
 * Describes a service banner with tip text, button text, target URL, logo and a click listener,
 * created only through the nested Builder because the constructor is private.
 */
package com.taobao.android.detail.sdk.event.params;

import android.view.View;

public class ServiceBannerParams {
    /**
     * 服务描述
     */
    public String tips;
    /**
     * 按钮描述
     */
    public String btnText;
    /**
     * 服务入口跳转链接
     */
    public String targetUrl;

    /**
     * 图片，logo
     */
    public String logo;

    /**
     * 按钮点击事件
     */
    public View.OnClickListener btnListener;

    /**
     * Copies the builder's values at build time, so later builder changes do not reach this
     * instance.
     */
    private ServiceBannerParams(Builder builder) {
        this.tips = builder.tips;
        this.btnText = builder.btnText;
        this.targetUrl = builder.targetUrl;
        this.logo = builder.logo;
        this.btnListener = builder.btnListener;
    }

    /**
     * Each setter returns the builder for chaining, and fields never set stay null in the result;
     * the fields are public, so they can also be assigned directly.
     */
    public static class Builder {
        public String tips;
        public String btnText;
        public String targetUrl;
        public String logo;
        public View.OnClickListener btnListener;

        public Builder tips(String tips) {
            this.tips = tips;
            return this;
        }

        public Builder btnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        public Builder targetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

        public Builder logo(String logo) {
            this.logo = logo;
            return this;
        }

        public Builder btnListener(View.OnClickListener listener) {
            this.btnListener = listener;
            return this;
        }

        /**
         * Each call makes a new instance, so one builder can produce several.
         */
        public ServiceBannerParams build() {
            return new ServiceBannerParams(this);
        }
    }
}
