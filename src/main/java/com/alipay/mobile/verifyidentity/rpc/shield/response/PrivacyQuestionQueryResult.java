/*
 * Serializable response holding queried privacy questions alongside token, strategyId and
 * sceneCode fields matching those of the check request.
 */
package com.alipay.mobile.verifyidentity.rpc.shield.response;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @ClassName: PrivacyQuestionQueryResult 
 * @Description: 隐私题查询结果响应
 *
 */

public class PrivacyQuestionQueryResult  implements Serializable {

	/**
	 * Unlike the request's answer list, this has no initializer and stays null until assigned.
	 */
	public List<PrivacyQuestionView> privacyQuestionQueryView;
	
	public String token;
	
	public String strategyId;
	
	public String sceneCode;

	public PrivacyQuestionQueryResult() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
