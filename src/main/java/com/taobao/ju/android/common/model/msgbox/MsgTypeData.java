/*
 * Message-box category data: a model with the category list, a time string and a total unread
 * count, plus per-category items that derive a red-dot flag from their unread counts.
 */
package com.taobao.ju.android.common.model.msgbox;

import java.io.Serializable;
import java.util.ArrayList;

public class MsgTypeData implements Serializable {
    public MsgTypeModel model;

public static class MsgTypeModel{
	public ArrayList<MsgTypeItem> list;
	public String newMessageTypeCreateTime;
	public int allMessageTypeUnReadMessageCount;
}

public static class MsgTypeItem{
	public String id;
	public String type;
	public String name;
	public String lastMessageTime;
	/**
	 * 最后一条消息的内容
	 */
	public String lastMessageSummary;
	public String anotherId;
	public String isDeleteInCloud;
	public String icon;
	public String access;
	/**
	 * 未读消息数
	 */
	public int unReadMessageCount;

	public String viewName;
	
	public int unReadPushMessageCount;
	public int unReadPullMessageCount;
	
	/**
	 * True when push plus pull unread counts sum above zero, e.g. 0 and 2 gives true;
	 * unReadMessageCount is not consulted.
	 */
	public boolean hasRedDot(){
		return unReadPushMessageCount + unReadPullMessageCount > 0;
	}
	
	public String utHasRedDot(){
		return hasRedDot() ? "hasRedDot" : null;
	}
}
}
