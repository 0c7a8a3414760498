/*
 * Request that checks lottery eligibility for a ruleId and sends the client type and version as
 * ints. It is encrypted and session-bound, and the doLottery request extends it.
 */
package api.mtop.ju.model.lottery.check;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {
    /**
     * 接口名
     */
    private String API_NAME = "mtop.juwliserver.lottery.check";
    /**
     * 协议版本
     */
    private String VERSION = "1.0";
    /**
     * 是否需要加密
     */
    private boolean NEED_ECODE = true;
    /**
     * 是否需要session
     */
    private boolean NEED_SESSION = true;

    /**
     * 抽奖类型id
     * 0-3标识:
     * 1 周年庆
     * 2 巅峰派对
     * 3 玩法抽奖
     */
    public String ruleId;


    /**
     * 客户端类型
     */
    public int clientType;

    /**
     * 客户端版本
     */
    public int clientVersion;

}
