/*
 * Serializable holder of a comment count string, a list of RateUserVO rows and a list of RateTag.
 */
package com.taobao.tao.detail.uimodel;

import com.taobao.detail.domain.rate.RateTag;

import java.io.Serializable;
import java.util.List;

public class CommentVO implements Serializable {

	public String commentNum;
	public List<RateUserVO> rateList;

	public List<RateTag> tagList;
}
