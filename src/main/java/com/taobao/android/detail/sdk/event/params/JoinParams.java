/*
 * Holds the base trade parameters and needJoin flag given to the constructor; jhsJoinParams is not
 * set there and stays null until assigned.
 */
package com.taobao.android.detail.sdk.event.params;

import java.util.Map;

/**
 * @see com.taobao.android.detail.sdk.event.jhs.JhsJoinEvent
 */
public class JoinParams {

    public BaseTradeParams baseTradeParams;
    public boolean needJoin;
    public Map<String, String> jhsJoinParams;

    public JoinParams(BaseTradeParams baseTradeParams, boolean needJoin) {
        this.baseTradeParams = baseTradeParams;
        this.needJoin = needJoin;
    }
}
