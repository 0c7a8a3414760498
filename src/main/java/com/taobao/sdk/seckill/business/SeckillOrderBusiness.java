/*
 * Sends a seckill order request through the manager's application-info callback.
 * setDetailSecKillOrderRequest must be called before startDataR.
 */
package com.taobao.sdk.seckill.business;

import com.taobao.sdk.seckill.StringEasyCallback;
import com.taobao.sdk.seckill.SeckillManager;

/**
 *
 * 秒杀createorder请求处理类
 *
 */
public class SeckillOrderBusiness extends SeckillBusinessBase {
    private SeckillOrderRequest request;

    /**
     *
     * 启动请求
     *
     * @param listener listener
     */
    public void startDataR(StringEasyCallback listener) {
        // With no request set, this returns silently and the listener is never called.
        if (request != null) {
            // Each start builds fresh API params bound to this object.
            SeckillManager.getInstance().getApplicationInfoCallback().executeMtopRequest(new SeckillOrderApiParams(this), request, listener);
        }
    }

    /**
     * 设置秒杀下单请求对象
     *
     * @param seckillorderrequest seckillorderrequest
     */
    public void setDetailSecKillOrderRequest(SeckillOrderRequest seckillorderrequest) {
        this.request = seckillorderrequest;
    }

}
