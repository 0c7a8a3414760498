/*
 * Holds the lottery-check result parsed from a network response and returns it unchanged from
 * getData.
 */
package com.taobao.ju.android.common.model.lottery.check;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {
    public CheckLotteryResult data;

    @Override
    public CheckLotteryResult getData() {
        return data;
    }
}
