/*
 * Carries the quick-login JuUser result; getData exposes it as Object and returns null until
 * setData assigns it.
 */
package com.taobao.ju.android.common.model.sys.autologin;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.android.common.model.JuUser;

public class Response extends BaseNetResponse {
    private JuUser data;

    public Object getData() {
        return data;
    }

    public void setData(JuUser data) {
        this.data = data;
    }
}
