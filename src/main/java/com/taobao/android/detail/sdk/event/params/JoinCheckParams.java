/*
 * Pairs the trade parameters with a flag telling whether joining is required before continuing.
 */
package com.taobao.android.detail.sdk.event.params;

import java.util.Map;

public class JoinCheckParams{

    public boolean needJoin;

    /**
     * The constructor does not set this map, so it stays null until assigned.
     */
    public Map<String,String> jhsJoinParams;

    public SeckillParams baseTradeParams;

    public JoinCheckParams(SeckillParams baseTradeParams,boolean needJoin) {
        this.baseTradeParams = baseTradeParams;
        this.needJoin = needJoin;
    }

}
