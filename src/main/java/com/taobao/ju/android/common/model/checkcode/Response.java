package com.taobao.ju.android.common.model.checkcode;

import com.taobao.ju.android.common.model.BaseNetResponse;

/**
 * Wraps the check code reply. getData returns the CheckCodeData, and toString prints that object's
 * URL and id inside braces.
 */
public class Response extends BaseNetResponse {

    public CheckCodeData data;

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Response{");
        sb.append("checkCodeUrl=");
        sb.append(data.checkCodeUrl);
        sb.append(" checkCodeId=");
        sb.append(data.checkCodeId);
        sb.append("}");
        return sb.toString();
    }
}
