/*
 * Fetches an order's block information by building a Request that carries only the order id and
 * handing it to BaseBusiness.startRequest under code 1360, with Response.class as the expected
 * reply type.
 */
package com.taobao.ju.android.order.block;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.order.model.Response;
import com.taobao.ju.android.order.request.Request;

/**
 * 获取订单 block 信息的 Business
 *
 */
public class OrderBlockBusiness extends BaseBusiness {

    //订单block查询请求
    public static final int REQUEST_GET_ORDER_BLOCK = 1360;

    public OrderBlockBusiness(Context context, IBusinessListener listener) {
        super(context, listener);
    }

    public void getOrderBlock(String orderId, INetListener listener) {
        Request request = new Request();
        request.orderId = orderId;
        // The per-call listener given here is passed on, not the IBusinessListener given to the
        // constructor.
        super.startRequest(REQUEST_GET_ORDER_BLOCK, request, listener, Response.class);
    }
}
