/*
 * Wraps the lottery draw result: a numeric code, a level number and a string-keyed message map.
 */
package api.mtop.juwliserver.lottery.doLottery;

import java.util.HashMap;

public class Response {
    public DoLotteryResult model;

    public static class DoLotteryResult {
        public int code;

        public int levelNo;

        public HashMap<String, String> msg;
    }
}
