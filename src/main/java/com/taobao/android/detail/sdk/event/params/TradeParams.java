/*
 * Wraps base trade parameters with a join flag; jhsJoinParams is not set by the constructor and
 * stays null until assigned.
 */
package com.taobao.android.detail.sdk.event.params;

import java.util.Map;

public class TradeParams {
    public BaseTradeParams baseTradeParams;
    public boolean needJoin;
    /** 加入聚划算的参数 */
    public Map<String, String> jhsJoinParams;

    public TradeParams(BaseTradeParams baseTradeParams, boolean needJoin) {
        this.baseTradeParams = baseTradeParams;
        this.needJoin = needJoin;
    }
}
