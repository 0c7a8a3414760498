package com.taobao.ju.android.common.model.user.get;

/**
 * 省钱包数据模型
 *
 */
public class SaveMoneyModel {
    /**
     * 省钱包订单数
     */
    public String orderNum;
    /**
     * 省钱包金额
     */
    public String saveMoney;
}
