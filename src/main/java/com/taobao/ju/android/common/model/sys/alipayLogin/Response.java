/*
 * Holds a login result as a JuUser; getData returns it typed as Object, and returns null until
 * setData stores one.
 */
package com.taobao.ju.android.common.model.sys.alipayLogin;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.android.common.model.JuUser;

public class Response extends BaseNetResponse {
    private JuUser data;

    @Override
    public Object getData() {
        return data;
    }

    public void setData(JuUser data) {
        this.data = data;
    }
}
