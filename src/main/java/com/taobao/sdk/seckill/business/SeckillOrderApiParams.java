/*
 * Supplies the fixed API key and version for the seckill order call, the same values as
 * SeckillOrderRequest's constants, and no access token.
 */
package com.taobao.sdk.seckill.business;

import com.taobao.sdk.seckill.mtop.ApiParams;

class SeckillOrderApiParams implements ApiParams {
    final SeckillOrderBusiness owner;

    SeckillOrderApiParams(SeckillOrderBusiness owner) {
        this.owner = owner;
    }

    @Override
    public String getApiKey() {
        return "mtop.trade.createSeckillOrder";
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }

    @Override
    public String getAccessToken() {
        return null;
    }

}
