/*
 * One rating entry, holding the reviewer, text, reply, appended feedback and picture fields as
 * public strings and arrays. It extends ItemState so a row can track selection, and its nested
 * ShareInfo supplies the cover and URL that InteractMTOPRequest.setParams sends.
 */
package com.taobao.ju.android.detail.model.comment;

public class RateItem extends ItemState implements IMTOPDataObject{
	public static class ShareInfo {
		public boolean shareSupport;// 是否带分享信息
		public String shareCover;// 表示分享展示图片
		public String shareURL;// 表示分享目标URL
	}		
	public String id;
	public String userStar;
	public String reply;
	public String nextreply;
	public String feedback;
	public String annoy;
	public String feedbackDate;
	public String appendedFeedback;
	public String sku;
	public String userNick;
	public String userHead;// 表示是否有用户头像
	public String userHeadPicUrl;
	public String rateType;
	public String intervalDay;
	public String userId;
	public String[] feedPicPathList;
	public String[] appendedfeedPicPathList;
	public String userProfile;
	public ShareInfo share;
	public String userMark;//会员级别
	public boolean allowInteract;//评价互动开关
	public boolean hasDetail;
}
