/*
 * Carries one log entry: position, level, error message, detail and a string parameter map.
 * Entries are made only through the nested Builder, whose chained setters fill package-private
 * fields that build() copies into a new entry.
 */
package com.taobao.android.detail.sdk.model.track;

import java.util.Map;

public class TLogInfo {

    public String position;

    public int level;

    public String errorMsg;

    public String detail;

    public Map<String, String> params;

    /**
     * Private, so entries only come from Builder.build().
     */
    private TLogInfo(Builder builder){
        this.position = builder.position;
        this.level = builder.level;
        this.errorMsg = builder.errorMsg;
        // Stores the builder's map reference itself, so the entry and the builder share one map.
        this.params  = builder.params;
        this.detail = builder.detail;
    }

    public static class Builder {

        String position;

        /**
         * Stays 0 when level() is never called.
         */
        int level;

        String errorMsg;

        String detail;

        Map<String, String> params;

        public Builder position(String position){
            this.position = position;
            return this;
        }

        public Builder level(int level){
            this.level = level;
            return this;
        }

        public Builder errorMsg(String errorMsg){
            this.errorMsg = errorMsg;
            return this;
        }

        public Builder detail(String detail){
            this.detail = detail;
            return this;
        }

        public Builder params(Map<String, String> params){
            this.params = params;
            return this;
        }

        /**
         * Returns a new entry on each call. The builder can be reused, but the params map stays
         * shared among all entries it built.
         */
        public TLogInfo build(){
            return new TLogInfo(this);
        }
    }
}
