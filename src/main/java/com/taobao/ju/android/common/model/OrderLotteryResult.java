/*
 * Plain holder reached through JuOrderDetailMO.orderLotteryResult, with no logic.
 */
package com.taobao.ju.android.common.model;

public class OrderLotteryResult {
    public String awardStatus;
    public boolean hasLotteryActivity;
    public String orderLotteryDesc;
    public String orderPayStatus;
}
