/*
 * Response model for the lottery draw, whose getData returns the DoLotteryResult itself rather
 * than a plain Object.
 */
package api.mtop.ju.model.lottery.doLottery;

import com.taobao.ju.android.common.model.lottery.doLottery.DoLotteryResult;

import com.taobao.jusdk.base.model.BaseNetResponse;

/**
 * 抽奖接口
 */
public class Response extends BaseNetResponse {

    private DoLotteryResult data;

    @Override
    public DoLotteryResult getData() {
        return this.data;
    }

    public void setData(DoLotteryResult data) {
        this.data = data;
    }
}
