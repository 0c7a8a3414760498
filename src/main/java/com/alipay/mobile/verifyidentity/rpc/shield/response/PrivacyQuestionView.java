/*
 * Serializable description of one privacy question: identifiers, prompt text, display type, answer
 * options and an integer correctNum, all public and filled directly.
 */
package com.alipay.mobile.verifyidentity.rpc.shield.response;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @ClassName: PrivacyQuestionView 
 * @Description: 隐私题实体类
 *
 */

public class PrivacyQuestionView  implements Serializable {
	
    public String questionType;
	
	public String questionId;
	
	public String propName;
	
	public String text;
	
	public String displayType;
	
	public List<PrivacyQuestionOptionView> options;
	
	/**
	 * Primitive int, so it reads 0 when never set.
	 */
	public int correctNum;

	public PrivacyQuestionView() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
