/*
 * Wraps an AppToken result; getData hands it back as Object and returns null before setData has
 * run.
 */
package com.taobao.ju.android.common.model.sys.apptoken;

import com.taobao.ju.android.common.model.AppToken;
import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {
    private AppToken data;
    public Object getData() {
        return data;
    }
    public void setData(AppToken data) {
        this.data = data;
    }
}
