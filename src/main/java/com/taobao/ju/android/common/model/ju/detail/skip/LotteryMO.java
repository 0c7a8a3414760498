/*
 * Describes a red-packet activity carried inside SkipResult; every field, including the count, the
 * amount in cents and the invalid time, is held as a string, so any arithmetic needs parsing
 * first.
 */
package com.taobao.ju.android.common.model.ju.detail.skip;

import com.taobao.ju.android.common.model.BaseMO;

public class LotteryMO extends BaseMO {
    /**
     * 活动id
     */
    public String id;
    /**
     * 图标url
     */
    public String iconUrl;
    /**
     * 富文本描述
     */
    public String richTextDesc;
    /**
     * 紅包个数
     */
    public String hongbaoNum;
    /**
     * 归属用户id
     */
    public String sellerId;
    /**
     * 紅包金额（金额，精确到分）
     */
    public String hongbaoAmount;
    /**
     * 紅包类型（INITIAL-拍卖红包，UMBRELLA-伞状红包）
     */
    public String hongbaoType;
    /**
     * 紅包失效时间（若紅包类型为紅包收回类型才有此字段）
     */
    public String invalidTime;
    /**
     * 参加时间文案
     */
    public String displayInvalidTime;

}
