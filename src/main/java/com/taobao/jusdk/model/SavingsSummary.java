/*
 * Holds one user's savings report as strings: order count, money spent and saved, ranking, and
 * record times.
 */
package com.taobao.jusdk.model;

/**
 * 省钱报告所需信息
 */
public class SavingsSummary {

    /**
     * 用户id
     */
    public String userId;
    /**
     * 创建时间
     */
    public String gmtCreate;
    /**
     * 修改时间
     */
    public String gmtModified;
    /**
     * 订单数量
     */
    public String orderNum;
    /**
     * 花费金额
     */
    public String costMoney;
    /**
     * 排名
     */
    public String ranking;
    /**
     * 省钱金额
     */
    public String saveMoney;

    @Override
    public String toString() {
        // Builds a fixed header followed by one line per field, each made of a newline, a space,
        // the field name, a space and the value; userId 42 gives a line reading userId 42, and
        // unset fields print as null.
        String returnString;
        String userIdString = "\n userId " + userId;
        String gmtCreateString = "\n gmtCreate " + gmtCreate;
        String gmtModifiedString = "\n gmtModified " + gmtModified;
        String orderNumString = "\n orderNum " + orderNum;
        String costMoneyString = "\n costMoney " + costMoney;
        String rankingString = "\n ranking " + ranking;
        String saveMoneyString = "\n saveMoney " + saveMoney;
        returnString = "我的聚划算:" + userIdString + gmtCreateString + gmtModifiedString + orderNumString + costMoneyString + rankingString + saveMoneyString;
        return returnString;
    }

}
