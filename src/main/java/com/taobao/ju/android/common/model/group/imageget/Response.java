/*
 * Reply to the group image-get call, whose body maps into the nested ResponseWrap; every wrapper
 * field, including the success flag and result code, arrives as a string.
 */
package com.taobao.ju.android.common.model.group.imageget;

import com.taobao.ju.android.common.model.BaseNetResponse;

/**
 * 团进入
 */
public class Response extends BaseNetResponse {
    public ResponseWrap data;

    /**
     * Returns the wrapper as-is, so callers get null when the reply carried no data.
     */
    @Override
    public Object getData() {
        return this.data;
    }

    public static class ResponseWrap {
        /**
         * 成功标记
         */
        public String success;
        /**
         * 返回信息
         */
        public String message;
        /**
         * resultCode
         */
        public String resultCode;
        /**
         * 随机生成id
         */
        public String sessionId;
        /**
         * joinType
         */
        public String joinType;
    }
}
