/*
 * Coupon data model that keeps every value as a string, including amounts and counts, so callers
 * must parse them and compare the status flags against "1".
 */
package api.mtop.ju.model.ju.detail.skip;

import com.taobao.jusdk.model.BaseMO;

public class Coupon extends BaseMO {
    /**
     * status=1表示可领取
     */
    public String status;
    /**
     * userStatus=1表示已领取
     */
    public String userStatus;
    /**
     * 卡券优惠金额
     */
    public String discount;
    /**
     * 卡券满足的金额
     */
    public String startFee;
    /**
     * 卡券发放总数
     */
    public String totalCount;
    /**
     * 每人限领的数量
     */
    public String personLimitCount;
    /**
     * 聚划算活动Id
     */
    public String activityId;
}
