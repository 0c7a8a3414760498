/*
 * Plain holder for one comment's text, SKU, star rating and commenter details.
 */
package com.taobao.tao.detail.uimodel;

public class YellowDiamondCommentVO {

	public String feedback;
	public String sku;
	public int userStar;
	public String userNick;
	public String userHeadPicUrl;
}
