/*
 * Response whose getData is narrowed to CheckLotteryResult, so callers read the result code, delay
 * and message map without casting.
 */
package api.mtop.ju.model.lottery.check;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse {

    private CheckLotteryResult data;

    @Override
    public CheckLotteryResult getData() {
        return data;
    }

    public void setData(CheckLotteryResult data) {
        this.data = data;
    }
}
