/*
 * Base for the synchronous requests: each subclass's syncRequest returns the parsed object or null
 * and records the outcome in these public fields, which callers read through the getters
 * afterwards.
 */
package com.taobao.orange.request;

import com.taobao.verify.Verifier;

/**
 * 请求封装类，带返回码处理和结果处理
 */
public abstract class ORequest<T> {
    public boolean mIsSucess = false;
    /**
     * 8002 stays until a subclass overwrites it.
     */
    public int mErrorCode = 8002;
    public String mErrorMsg = "";

    public ORequest() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * 同步请求
     * @return 返回请求的DO
     */
    public abstract T syncRequest();

    /**
     * 判断请求是否成功
     * @return true 请求成功
     */
    public boolean isSuccess(){
        return this.mIsSucess;
    }

    /**
     * 请求错误的时候，获取错误码
     */
    public int getErrorCode(){
        return this.mErrorCode;
    }

    /**
     * 请求错误的时候，获取错误消息
     */
    public String getErrorMsg(){
        return this.mErrorMsg;
    }
}
