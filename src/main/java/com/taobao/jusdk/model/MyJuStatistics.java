/*
 * Holds one user's buying statistics as public string fields and renders them as a multi-line
 * labelled text block.
 */
package com.taobao.jusdk.model;

/**
 * 我的聚划算类
 */
public class MyJuStatistics {

    public String userId;
    public String gmtCreate;
    public String gmtModified;
    public String orderNum;
    public String costMoney;
    public String ranking;
    public String saveMoney;

    @Override
    public String toString() {
        // Each field goes on its own line after its label; a null field prints as the text "null",
        // as StringBuilder.append does for a null String.
        StringBuilder sb = new StringBuilder();
        sb.append("我的聚划算:");
        sb.append("\n userId ").append(userId);
        sb.append("\n gmtCreate ").append(gmtCreate);
        sb.append("\n gmtModified ").append(gmtModified);
        sb.append("\n orderNum ").append(orderNum);
        sb.append("\n costMoney ").append(costMoney);
        sb.append("\n ranking ").append(ranking);
        sb.append("\n saveMoney ").append(saveMoney);
        return sb.toString();
    }
}
