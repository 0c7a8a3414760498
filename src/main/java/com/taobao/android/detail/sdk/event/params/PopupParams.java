/*
 * Immutable-by-construction popup data: its constructor is private, so instances come only from
 * Builder.build, which copies the builder's tips, button text, target URL, logo and click
 * listener.
 */
package com.taobao.android.detail.sdk.event.params;

import android.view.View;

public class PopupParams {

    public String tips;
    public String btnText;
    public String targetUrl;
    public String logo;
    public View.OnClickListener btnListener;

    /**
     * Values are copied at build time, so changing the builder afterwards does not affect a
     * PopupParams that was already built.
     */
    private PopupParams(Builder builder) {
        this.tips = builder.tips;
        this.btnText = builder.btnText;
        this.targetUrl = builder.targetUrl;
        this.logo = builder.logo;
        this.btnListener = builder.btnListener;
    }

    /**
     * Each setter returns this so calls can be chained, for example new
     * Builder().tips(t).btnText(b).build(); any field not set stays null in the result.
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

        public Builder btnListener(View.OnClickListener btnListener) {
            this.btnListener = btnListener;
            return this;
        }

        /**
         * Each call creates a new instance, so one builder can produce several popups.
         */
        public PopupParams build() {
            return new PopupParams(this);
        }
    }
}
