/*
 * Holds one user's statistics record as plain string fields and turns it into multi-line text
 * under a fixed heading, with one labelled line per field.
 */
package com.taobao.ju.android.common.model;

import com.taobao.verify.Verifier;

public class MyJuStatistics {
    public String userId;
    public String gmtCreate;
    public String gmtModified;
    public String orderNum;
    public String costMoney;
    public String ranking;
    public String saveMoney;
    
    public MyJuStatistics() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    @Override
	public String toString() {
		// Concatenation prints any null field as the word null, and each part begins with a
		// newline, so each field lands on its own line in declaration order.
		String userIdStr = "\n userId " + userId;
		String gmtCreateStr = "\n gmtCreate " + gmtCreate;
		String gmtModifiedStr = "\n gmtModified " + gmtModified;
		String orderNumStr = "\n orderNum " + orderNum;
		String costMoneyStr = "\n costMoney " + costMoney;
		String rankingStr = "\n ranking " + ranking;
		String saveMoneyStr = "\n saveMoney " + saveMoney;
		
		return "我的聚划算:" + userIdStr + gmtCreateStr + gmtModifiedStr + orderNumStr 
			 + costMoneyStr + rankingStr + saveMoneyStr;
	}
}
