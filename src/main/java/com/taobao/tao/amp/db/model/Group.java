/*
 * Holds one stored group on top of BaseModel: name, avatar, members, tag, counts, notice and a
 * target URL. The setters for name, headUrl, userIdList, groupCount, tag and cacheTime raise
 * change flags so callers can see which fields were written. The target URL is mirrored into col1
 * as JSON, and setCol1 reads it back, so the two stay in step through either setter. isValidate
 * applies a one-hour cache window and isInGroup checks membership. Equality adds ccode and type to
 * BaseModel's own comparison.
 */
package com.taobao.tao.amp.db.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpTimeStampManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Group extends BaseModel{
		
	protected static final long serialVersionUID = 1L;

	/**
	 * 会话code
	 */
	private String ccode;

	/**
	 * 群组名称
	 */
	private String name;
	
	/**
	 * 群组动态名称
	 */
	private String dynamicName;
	/**
	 * Raised by setName only; setDynamicName leaves it alone.
	 */
	private boolean nameChange;

	
	/**
	 * 群组头像
	 */
	private String  headUrl;
	private boolean headUrlChange;

	
	/**
	 * 群组签到
	 */
	private List<String> checkinTypeList;

	/**
	 * 群组类型
	 */
	private String type;

	/**
	 * 群组用户
	 */
	private List<Long> userIdList;
	/**
	 * Raised when the list is replaced through setUserIdList, not when the held list is edited in
	 * place.
	 */
	private boolean userIdListChange;
	
	
	/**
	 * 群组摘要
	 */
	private String summary;
	/**
	 * 群组公告
	 */
	private GroupNotice notice ;
	
	
	/**
	 * 群组人数
	 */
	private long groupCount = 0 ;
	private boolean groupCountChange;
	
	/**
	 * 群用户人数
	 */
	private Long groupUserCountIncDel;
	private Long groupUserCount;
	
	/**
	 * 群业务数量
	 */
	private Long bizCount;
	
	/**
	 * 跳转链接，同时以{"url": ...}的形式保存在col1中
	 */
	private String targetUrl;
	
	public String getTargetUrl() {
		return targetUrl;
	}

	/**
	 * Also rewrites col1 as {"url": targetUrl}, replacing whatever col1 held. It assigns the field
	 * directly, so the setCol1 override is not re-entered. A null or empty URL updates targetUrl
	 * only, so col1 keeps any earlier URL.
	 */
	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
		if(!TextUtils.isEmpty(targetUrl)){
			try {
				JSONObject json = new JSONObject();
				json.put("url", targetUrl);
				col1 = json.toString();
			} catch (JSONException e) {
				// On failure col1 keeps its earlier value while targetUrl already holds the new
				// one.
				AmpLog.Loge("Group", e);
			}
		}
	}
	
	public Long getGroupUserCountIncDel() {
		return groupUserCountIncDel;
	}

	public void setGroupUserCountIncDel(Long groupUserCountIncDel) {
		this.groupUserCountIncDel = groupUserCountIncDel;
	}
	
	public Long getGroupUserCount() {
		return groupUserCount;
	}

	public void setGroupUserCount(Long groupUserCount) {
		this.groupUserCount = groupUserCount;
	}
	
	public Long getBizCount() {
		return bizCount;
	}

	public void setBizCount(Long bizCount) {
		this.bizCount = bizCount;
	}
	
	public long getGroupCount() {
		return groupCount;
	}

	public void setGroupCount(long groupCount) {
		this.groupCountChange = true;
		this.groupCount = groupCount;
	}
	public boolean isGroupCountChage(){
		return groupCountChange;
	}
	

	public boolean isUserIdListChange() {
		return userIdListChange;
	}

	/**
	 * @Fields tag: 群黏度，用来请求增量数据
	 */
	private String tag;
	private boolean tagChange;

	public boolean isTagChange(){
		return tagChange;
	}
	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
		this.tagChange = true;
	}

	
	/**
	 * @Fields cacheTime:本地加速字段，用来临时存储创建本地运行缓存的时间
	 */
	private long cacheTime;
	
	/**
	 * @Fields cacheTimeChange:cacheTime变动标记
	 */
	private boolean cacheTimeChange;
	
	public boolean isCacheTimeChange() {
		return cacheTimeChange;
	}

	public boolean isHeadUrlChange() {
		return headUrlChange;
	}
	public boolean isNameChange() {
		return nameChange;
	}
	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
		this.headUrlChange = true;
	}

	public String getDynamicName() {
		return dynamicName;
	}

	public void setDynamicName(String dynamicName) {
		this.dynamicName = dynamicName;
	}

	public long getCacheTime() {
		return cacheTime;
	}

	public void setCacheTime(long time) {
		this.cacheTime = time;
		this.cacheTimeChange = true;
	}

	public String getCcode() {
		return ccode;
	}

	public void setCcode(String ccode) {
		this.ccode = ccode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		this.nameChange = true;
	}

	public List<String> getCheckinTypeList() {
		return checkinTypeList;
	}

	public void setCheckinTypeList(List<String> checkinTypeList) {
		this.checkinTypeList = checkinTypeList;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<Long> getUserIdList() {
		return userIdList;
	}

	public void setUserIdList(List<Long> userIdList) {
		this.userIdList = userIdList;
		this.userIdListChange = true;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	
	public GroupNotice getNotice() {
		return notice;
	}

	public void setNotice(GroupNotice notice) {
		this.notice = notice;
	}
	
	/**
	 * Works as the inverse of setTargetUrl: it stores col1 through BaseModel, then reads its "url"
	 * key. JSON without that key sets targetUrl to null, and a null parse result leaves targetUrl
	 * as it was. Text that fails to parse is logged and not rethrown.
	 */
	@Override
	public void setCol1(String col1) {
		super.setCol1(col1);
		try {
			com.alibaba.fastjson.JSONObject json = JSON.parseObject(col1);
			if(json!=null){
				this.targetUrl = json.getString("url");
			}
		} catch (Exception e) {
			AmpLog.Loge("Group", e);
		}
	}

	/**
	 * Uses the same freshness rule as the conversation cache: the age since cacheTime must be at
	 * most 3,600,000, so an unset cacheTime of 0 usually fails.
	 */
	public boolean isValidate() {
		return AmpTimeStampManager.instance().getCurrentTimeStamp() - getCacheTime() <= 1000 * 60 * 60;
	}
	
	/**
	 * A null or empty member list gives false. Otherwise the long is boxed to Long so that
	 * contains can match the list's elements in a linear scan.
	 */
	public boolean isInGroup(long userId){
		if(this.userIdList!=null && this.userIdList.size()>0 ){
			return this.userIdList.contains(userId);
		}
		return false;
	}

	@Override
	public String toString() {
		// Omits targetUrl, the user and biz counts and all change flags.
		return "Group [ccode=" + ccode + ", name=" + name + ", tag=" + tag + ", dynamicName=" + dynamicName + ", headUrl=" + headUrl
				+ ", checkinTypeList=" + checkinTypeList + ", type=" + type + ", userIdList=" + userIdList 
				+ ", summary=" + summary + ", notice=" + notice + ", groupCount=" + groupCount 
				+ ", cacheTime=" + cacheTime + "]";
	}

	@Override
	public int hashCode() {
		// Built from the BaseModel hash plus ccode and type, the fields equals adds.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (ccode==null?0:ccode.hashCode());
		result = prime * result + (type==null?0:type.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// After BaseModel's check and an exact class match, two groups differ by ccode or by type,
		// each null matching only null.
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Group other = (Group) obj;
		if (ccode == null) {
			if (other.ccode != null)
				return false;
		} else if (!ccode.equals(other.ccode))
			return false;
		if (type == null) {
			if (other.type != null)
				return false;
		} else if (!type.equals(other.type))
			return false;
		return true;
	}

	

}
