/*
 * Serializable request carrying a user's privacy-question answers plus token, strategyId and
 * sceneCode; callers set the public fields directly.
 */
package com.alipay.mobile.verifyidentity.rpc.shield.request;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: PrivacyQuestionCheckRequest 
 * @Description: 用户提交隐私题作答结果请求实体类
 *
 */

public class PrivacyQuestionCheckRequest  implements Serializable{

	/**
	 * Starts as an empty list, so answers can be added without a null check.
	 */
	public  List<PrivacyQuestionAnswerView> privacyQuestionAnswerViews = new ArrayList<PrivacyQuestionAnswerView>();
	
	public String token;
	
	public String strategyId;
	
	public String sceneCode;

	public PrivacyQuestionCheckRequest() {
		// Boolean.FALSE unboxes to false, so this block never executes.
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
}
