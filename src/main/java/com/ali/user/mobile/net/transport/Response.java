/*
 * Base holder for a transport result, the raw response bytes and content type, set and read
 * through plain accessors; setResData keeps the caller's array itself, so later changes to it show
 * through getResData.
 */
package com.ali.user.mobile.net.transport;

import com.taobao.verify.Verifier;

public abstract class Response {
    protected byte[] mResData;

    protected String mContentType;

    public Response() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    public byte[] getResData() {
        return mResData;
    }

    public void setResData(byte[] resData) {
        mResData = resData;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }
}
