/*
 * Carries the lottery-do result parsed from a network response and returns it unchanged from
 * getData.
 */
package com.taobao.ju.android.common.model.lottery.doLottery;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {
    public DoLotteryResult data;

    @Override
    public DoLotteryResult getData() {
        return data;
    }
}
