/*
 * Turns the order-creation response into a result code for the optional handler. On success the
 * parsed bean is stored on the manager. A bean with a non-null getAlipayOrderId gives TO_PAY, and
 * any other success gives UNKNOW_ERROR. Failures map to LOGIN, SERVER_BUSY or a host error
 * message.
 */
package com.taobao.sdk.seckill;

import com.alibaba.fastjson.JSON;
import com.taobao.sdk.seckill.bean.PayResultBean;
import com.taobao.sdk.seckill.error.ErrorCodes;
import com.taobao.sdk.seckill.error.StringUtils2;

class OrderCallback implements StringEasyCallback {
    final SeckillManager manager;
    final SeckillMessageHandler handler;

    OrderCallback(SeckillManager manager, SeckillMessageHandler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    @Override
    public void onSuccess(String result) {

        try {
            manager.orderBean = JSON.parseObject(result,
                    PayResultBean.class);
            // The early return happens only when the order id is non-null. A parse exception or a
            // missing id falls through to UNKNOW_ERROR below.
            if (manager.orderBean != null
                    && manager.orderBean
                    .getAlipayOrderId() != null) {
                if (handler != null) {
                    handler.handleMessage(SeckillManager.TO_PAY);
                }
                return;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (handler != null) {
            handler.handleMessage(SeckillManager.UNKNOW_ERROR);
        }
    }

    @Override
    public void onFailed(String code, String msg) {

        // An invalid session asks for login. A code accepted by ErrorCodes.shieldError, or a
        // failure with a blank message, reports SERVER_BUSY. Any other message is shown by the
        // host, and no code reaches the handler.
        if ("ERR_SID_INVALID".equalsIgnoreCase(code)) {
            if (handler != null) {
                handler.handleMessage(SeckillManager.LOGIN);
            }
        } else {
            if (ErrorCodes.shieldError(code)) {
                if (handler != null) {
                    handler.handleMessage(SeckillManager.SERVER_BUSY);
                }
            } else {
                if (StringUtils2.isBlank(msg)) {
                    if (handler != null) {
                        handler.handleMessage(SeckillManager.SERVER_BUSY);
                    }
                } else {
                    manager.callback.showErrorMsg(msg);
                }
            }
        }
    }
}
