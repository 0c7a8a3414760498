/*
 * Holds one stored conversation on top of BaseModel: its code, remind setting, last contact,
 * unread count, type, channel, draft and extension data. Most setters also raise a matching change
 * flag, so callers can tell which fields were written and whether a list needs refreshing. A flag
 * is raised on every write, even when the value is unchanged, and nothing in this class clears it.
 * Several feature states are packed as bits into conversationFunction. cacheTime and isValidate
 * give cached copies a freshness window. Equality adds ccode and channelID to BaseModel's own
 * comparison.
 */
package com.taobao.tao.amp.db.model;

import com.taobao.tao.amp.emu.MessageStatusEx;
import com.taobao.tao.amp.utils.AmpTimeStampManager;
import com.taobao.wireless.amp.im.api.enu.MessageType;

public class Conversation extends BaseModel {

	private static final long serialVersionUID = 1L;

	/**
	 * 会话ccode
	 */
	private String ccode;

	/**
	 * 会话提醒:0:全部提醒 1:推送 2:不推送
	 */
	private String remindType = "1";

	/**
	 * 最后一条消息的ccode
	 */
	private String lastContactCode;

	/**
	 * 最后一条消息内容
	 */
	private String lastContactContent;

	/**
	 * 最后一条联系人的时间
	 */
	private long lastContactTime;

	/**
	 * 是否有消息:0表示无消息,1表示有消息
	 */
	private String hasMsg = "1";

	/**
	 * 未读消息数量
	 */
	private int unReadMessageNum;

	/**
	 * 会话类型，与MessageType一一对应
	 */
	private String conversationType = MessageType.user.code();

	/**
	 * 会话绑定渠道ID直接跳转
	 */
	private int channelID;

	/**
	 * ConversationExtra会话扩展字段，为基本类型，不包括转换类型。
	 */
	private ConversationExtra extra;

	/**
	 * 便利属性，用来判端列表是否需要更新：是否改变了remindType
	 */
	private boolean isRemindTypeChange = false;

	/**
	 * 便利属性，用来判端列表是否需要更新：是否改变了hasMsg
	 */
	private boolean isHasMsgChange = false;

	/**
	 * 便利属性，用来判端列表是否需要更新：是否改变了草稿
	 */
	private boolean isDraftChange = false;

	/**
	 * 便利属性，用来判端列表是否需要更新：是否功能属性，包括视频播放需要否需要更新
	 */
	private boolean isFunctionChange = false;
	/**
	 * 便利属性，用来判端是否改变了扩展字段，比如最后一条发送消息
	 */
	private boolean isExtraChange = false;

	/**
	 * 便利属性，用来判端列表是否需要更新：是否改变了最后一条联系人消息
	 */
	private boolean isLastContactCodeChange = false;

	/**
	 * 便利属性，用来判端列表是否需要更新：是否改变了未读消息
	 */
	private boolean isUnReadMessageNumChange = false;
	
	/**
	 * 便利属性，用来判断是否改变了最后一条消息内容
	 */
	private boolean contentChange = false;
	
	
	/**
	 * @Fields conversationDraft：输入框草稿
	 */
	private String conversationDraft;
	
	/**
	 * Bit field of per-conversation states: 0x01 is at, 0x02 set means video play is off, 0x04
	 * means the last send is in progress, 0x08 means it failed, and 0x10 is temporary. The default
	 * of 0 therefore reads as not at, video playing, send succeeded and not temporary.
	 */
	private int conversationFunction;
	
	public ConversationExtra getExtra() {
		return this.extra;
	}

	public void setExtra(ConversationExtra extra) {
		this.isExtraChange = true;
		this.extra = extra;
	}
	
	public boolean isExtraChange() {
		return isExtraChange;
	}

	public String getConversationDraft() {
		return conversationDraft;
	}

	public void setConversationDraft(String conversationDraft) {
		this.isDraftChange = true;
		this.conversationDraft = conversationDraft;
	}

	public boolean isAt() {
		return (conversationFunction&0x01)==0x01;
	}
	
	/**
	 * The bit is inverted: a clear 0x02 means playing, so the default of 0 returns true.
	 */
	public boolean isVideoPlay(){
		return (conversationFunction&0x02)==0x00;
	}
	
	/**
	 * True only when neither the sending bit 0x04 nor the failed bit 0x08 is set, because 0x0c
	 * masks both at once.
	 */
	public boolean isSendSuccess(){
		return (conversationFunction&0x0c)==0x00;
	}
	
	public boolean isSending(){
		return (conversationFunction&0x04)==0x04;
	}
	
	public boolean isTemp() {
		return (conversationFunction & 0x10) == 0x10;
	}
	
	/**
	 * The clearing masks here and in the other bit setters are 16 bits wide, so clearing also
	 * drops any bit above 0xffff that setConversationFunction may have stored.
	 */
	public void setAt(boolean at) {
		this.isFunctionChange = true;
		if (!at) {
			conversationFunction &= 0xfffe;
		} else {
			conversationFunction |= 0x01;
		}
	}

	public void setVideoPlay(boolean videoPlay) {
		this.isFunctionChange = true;
		if (!videoPlay) {
			conversationFunction |= 0x02;
		} else {
			conversationFunction &= 0xfffd;
		}
	}

	/**
	 * Keeps the sending and failed bits mutually exclusive. Sending clears 0x08 and sets 0x04,
	 * failed clears 0x04 and sets 0x08, and any other state, null included, clears both so
	 * isSendSuccess turns true. Example: 0x09 (at plus failed) with the sending code becomes 0x09
	 * & 0xfff7 = 0x01, then 0x05.
	 */
	public void setLastSendMessageState(String state) {
		this.isFunctionChange = true;
		if (MessageStatusEx.sending.code().equals(state)) {
			conversationFunction &= 0xfff7;
			conversationFunction |= 0x0004;
		}
		else if (MessageStatusEx.failed.code().equals(state)) {
			conversationFunction &= 0xfffb;
			conversationFunction |= 0x0008;
		}
		
		else{
			conversationFunction &= 0xfff3;
		}
		
	}
	
	public void setTempState(boolean temp) {
		this.isFunctionChange = true;
		if (temp) {
			conversationFunction |= 0x0010;
		} else {
			conversationFunction &= 0xffef;
		}
	}
	
	public int getConversationFunction() {
		return conversationFunction;
	}

	/**
	 * Replaces the whole bit field and, unlike the bit setters, leaves isFunctionChange untouched,
	 * so a value written this way is not reported as a change.
	 */
	public void setConversationFunction(int videoPlayFunction) {
		this.conversationFunction = videoPlayFunction;
	}

	public boolean isDraftChange() {
		return isDraftChange;
	}
	
	public boolean isFunctionChange() {
		return isFunctionChange;
	}

	public String getCcode() {
		return ccode;
	}

	public void setCcode(String ccode) {
		this.ccode = ccode;
	}

	public long getLastContactTime() {
		return lastContactTime;
	}

	/**
	 * Like setCcode, setChannelID and setConversationType, this setter raises no change flag.
	 */
	public void setLastContactTime(long lastContactTime) {
		this.lastContactTime = lastContactTime;
	}

	public String getLastContactContent() {
		return lastContactContent;
	}

	public void setLastContactContent(String lastContactContent) {
		this.contentChange = true;
		this.lastContactContent = lastContactContent;
	}

	public int getUnReadMessageNum() {
		return unReadMessageNum;
	}

	public void setUnReadMessageNum(int unReadMessageNum) {
		this.isUnReadMessageNumChange = true;
		this.unReadMessageNum = unReadMessageNum;
	}

	public boolean isUnReadMessageNumChange() {
		return isUnReadMessageNumChange;
	}

	public boolean isContentChange() {
		return contentChange;
	}

	/**
	 * Only the exact string "1" counts; null, "0" or any other value gives false.
	 */
	public boolean isHasMsg() {
		return "1".equals(getHasMsg());
	}

	public String getHasMsg() {
		return hasMsg;
	}

	public void setHasMsg(String hasMsg) {
		this.isHasMsgChange = true;
		this.hasMsg = hasMsg;
	}

	public boolean isHasMsgChange() {
		return isHasMsgChange;
	}

	public int getChannelID() {
		return channelID;
	}

	public void setChannelID(int channelID) {
		this.channelID = channelID;
	}

	public String getRemindType() {
		return remindType;
	}

	public void setRemindType(String remindType) {
		this.isRemindTypeChange = true;
		this.remindType = remindType;
	}

	public boolean isRemindTypeChange() {
		return isRemindTypeChange;
	}

	public String getConversationType() {
		return conversationType;
	}

	public void setConversationType(String conversationType) {
		this.conversationType = conversationType;
	}

	public String getLastContactCode() {
		return lastContactCode;
	}

	/**
	 * The flag raised here is read through isLastContentCodeChange.
	 */
	public void setLastContactCode(String lastWXSQueue) {
		this.isLastContactCodeChange = true;
		this.lastContactCode = lastWXSQueue;
	}

	public boolean isLastContentCodeChange() {
		return isLastContactCodeChange;
	}

	/**
	 * @Fields cacheTime: 本地加速字段，用来临时存储创建本地运行缓存的时间
	 */
	private long cacheTime;
	/**
	 * @Fields cacheTimeChange: cacheTime变动标记
	 */
	private boolean cacheTimeChange;

	public long getCacheTime() {
		return cacheTime;
	}

	/**
	 * Records when the in-memory cache entry was made; isValidate measures its age from this
	 * value.
	 */
	public void setCacheTime(long cacheTime) {
		this.cacheTime = cacheTime;
		this.cacheTimeChange = true;
	}

	public boolean isCacheTimeChange() {
		return cacheTimeChange;
	}

	/**
	 * Stays fresh while the current timestamp minus cacheTime is at most 1000 * 60 * 60 =
	 * 3,600,000. An unset cacheTime of 0 makes the age equal to the whole timestamp. A cacheTime
	 * ahead of the clock gives a negative age, which passes.
	 */
	public boolean isValidate() {
		return AmpTimeStampManager.instance().getCurrentTimeStamp() - getCacheTime() <= 1000 * 60 * 60;
	}

	@Override
	public String toString() {
		// Leaves out the draft, function bits, extra and every change flag except contentChange.
		return "Conversation [id=" + id + ", ccode=" + ccode + ", owner=" + owner + ", ownerId=" + ownerId + ", channelID=" + channelID
				 + ", lastContactTime=" + lastContactTime + ", lastContactContent=" + lastContactContent + ", createTime=" + createTime
				+ ", unReadMessageNum=" + unReadMessageNum + ", remindType=" + remindType + ", hasMsg=" + hasMsg + ", conversationType=" + conversationType
				+ ", contentChange=" + contentChange + ", col1=" + col1 + ", col2=" + col2 + "]";
	}

	@Override
	public int hashCode() {
		// Adds ccode and channelID, the same fields equals compares, on top of the BaseModel hash.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((ccode == null) ? 0 : ccode.hashCode());
		result = prime * result + channelID;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// BaseModel's equals decides first. The getClass check then rejects subclasses, and the
		// remaining tests are ccode (null matches only null) and channelID.
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Conversation other = (Conversation) obj;
		if (ccode == null) {
			if (other.ccode != null)
				return false;
		} else if (!ccode.equals(other.ccode))
			return false;
		if (channelID != other.channelID)
			return false;
		return true;
	}

}
