/*
 * Page-level comment data: per-category feedback counts kept as strings, plus an interaction flag.
 */
package com.taobao.ju.android.detail.model.comment;

public class CommentPageDataObj extends PageDataObject {

	public String feedAllCount;
	public String feedAppendCount;
	public String feedBadCount;
	public String feedGoodCount;
	public String feedNormalCount;
	public String feedPicCount;

	public boolean allowInteract = false;

}
