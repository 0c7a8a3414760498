/*
 * Envelope returning the JuOrderDetailMO for one order from getData, or null when none arrived.
 */
package com.taobao.ju.android.common.model.order.detail;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.android.common.model.JuOrderDetailMO;

public class Response extends BaseNetResponse {
    public JuOrderDetailMO data;

    @Override
    public Object getData() {
        return data;
    }
}
