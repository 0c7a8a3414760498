/*
 * Envelope whose getData returns the OrderListData, or null when absent.
 */
package com.taobao.ju.android.common.model.order.all;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {

    public OrderListData     data;

    @Override
    public Object getData() {
        return data;
    }

}
