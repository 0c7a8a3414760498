/*
 * Carries the order-payment result object from a network response and returns that same object
 * from getData.
 */
package com.taobao.ju.android.common.model.order.pay;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.android.common.model.order.PayOrderMO;

/**
 * 提交订单Response
 */
public class Response extends BaseNetResponse {
    public PayOrderMO data;

    @Override
    public PayOrderMO getData() {
        return data;
    }
}
