/*
 * One comment entry holding review text, picture paths, author details, reply and share settings,
 * on top of the selection and data slots inherited from ItemDataObject.
 */
package com.taobao.ju.android.detail.model.comment;

public class DetailCommentItem extends ItemDataObject implements IMTOPDataObject {

	public boolean allowInteract;
	public String appendedFeedback;
	public String rateType;
	public String feedback;
	public String feedbackDate;
	public String[] feedPicPathList;
	public String[] appendedfeedPicPathList;
	public String userMark;
	public String userNick;
	public String userHeadPicUrl;
	public String userProfile;
	public String intervalDay;
	public String userStar;
	public String annoy;
	public String userId;
	public String userHead;
	public String sku;
	public String id;
	public String nextreply;
	public String reply;
	public CommentShareItem share;

    public boolean hasDetail;

	/**
	 * Share settings for one comment: cover image, link and whether sharing is supported.
	 */
	public static class CommentShareItem {

		public String shareCover;
		public String shareURL;
		public boolean shareSupport;

	}

}
