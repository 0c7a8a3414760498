/*
 * Lottery result with an int code, a string-to-string msg map and a levelNo.
 */
package api.mtop.ju.model.lottery.doLottery;

import java.util.HashMap;

public class LotteryResult {

    /**
     * 结果状态码
     */
    public int code;
    public HashMap<String, String> msg;
    public int levelNo;
}
