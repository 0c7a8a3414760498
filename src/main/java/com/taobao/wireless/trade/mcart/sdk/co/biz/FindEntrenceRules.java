/*
 * Holds two plain settings, a recommendation URL and a recommended item count, each set and read
 * through its own accessor pair. Unlike the JSON-backed classes beside it, it keeps its own
 * fields, which start as null and 0 until set.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.taobao.verify.Verifier;

public class FindEntrenceRules {

	private String findRecommendUrl;
	private int findRecommendItemNum;
	
	public FindEntrenceRules() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	public int getFindRecommendItemNum() {
		return findRecommendItemNum;
	}
	public void setFindRecommendItemNum(int findRecommendItemNum) {
		this.findRecommendItemNum = findRecommendItemNum;
	}
	public String getFindRecommendUrl() {
		return findRecommendUrl;
	}
	public void setFindRecommendUrl(String findRecommendUrl) {
		this.findRecommendUrl = findRecommendUrl;
	}

	
}
