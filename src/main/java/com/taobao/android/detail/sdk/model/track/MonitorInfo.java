/*
 * Carries one monitoring record: page, monitor point, error code and message, type, item id, ttid,
 * detailV and a string parameter map. Instances are made only through the nested Builder. Its
 * chained setters fill fields, and build() copies them into a new record. The fields stay public
 * and can be changed afterwards.
 */
package com.taobao.android.detail.sdk.model.track;

import java.util.Map;

public class MonitorInfo {

    public String page;

    public String monitorPoint;

    public String errorCode;

    public String errorMsg;

    public String type;

    public String itemId;

    public String ttid;

    public String detailV;

    public Map<String, String> params;

    /**
     * Private, so a record only comes from Builder.build(); every field is taken from the builder
     * as it stands at that call.
     */
    private MonitorInfo(Builder builder){
        this.page = builder.page;
        this.monitorPoint = builder.monitorPoint;
        this.errorCode = builder.errorCode;
        this.errorMsg = builder.errorMsg;
        this.type = builder.type;
        this.itemId = builder.itemId;
        this.ttid = builder.ttid;
        this.detailV = builder.detailV;
        // Only the map reference is copied, so changing the map passed to the builder also changes
        // every record built from it.
        this.params = builder.params;
    }

    /**
     * Every setter returns this so calls can be chained. Fields never set stay null.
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

        /**
         * Package-private, unlike the other builder fields, so outside this package it can only be
         * set through params().
         */
        Map<String, String> params;

        public Builder page(String page){
            this.page = page;
            return this;
        }

        public Builder monitorPoint(String monitorPoint){
            this.monitorPoint = monitorPoint;
            return this;
        }

        public Builder errorCode(String errorCode){
            this.errorCode = errorCode;
            return this;
        }

        public Builder errorMsg(String errorMsg){
            this.errorMsg = errorMsg;
            return this;
        }

        public Builder type(String type){
            this.type = type;
            return this;
        }

        public Builder itemId(String itemId){
            this.itemId = itemId;
            return this;
        }

        public Builder ttid(String ttid){
            this.ttid = ttid;
            return this;
        }

        public Builder detailV(String detailV){
            this.detailV = detailV;
            return this;
        }

        public Builder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * Each call returns a new record from the current values. The builder can be changed and
         * built again without touching records already made.
         */
        public MonitorInfo build(){
            return new MonitorInfo(this);
        }

    }

}
