/*
 * Parameters for paging through the message center messages of one message type. The API name, the
 * version and the NEED_ECODE and NEED_SESSION flags are private and have accessors, and both flags
 * are true by default. The query parameters are public fields that also have getters and setters.
 * Most of them are Strings that start as null, including isOld and isRead, while messageTypeId and
 * pageSize are longs that start at 0.
 */
package api.mtop.ju.model.wmc.use.queryMessageService.queryMessageListByMessageTypeId;

import com.taobao.jusdk.base.model.BaseNetRequest;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 查询消息中心消息列表
 */
public class Request extends BaseNetRequest implements IMTOPDataObject {

	private String API_NAME = "mtop.wmc.use.queryMessageService.queryMessageListByMessageTypeId";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
	
	/**
	 * Changing the API name or version here affects only this instance; each new Request starts
	 * again from the defaults above.
	 */
	public String getAPI_NAME() {
		return API_NAME;
	}
	public void setAPI_NAME(String aPI_NAME) {
		API_NAME = aPI_NAME;
	}
	public String getVERSION() {
		return VERSION;
	}
	public void setVERSION(String vERSION) {
		VERSION = vERSION;
	}
	
	
	public boolean isNEED_ECODE() {
		return NEED_ECODE;
	}
	public void setNEED_ECODE(boolean nEED_ECODE) {
		NEED_ECODE = nEED_ECODE;
	}
	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}
	public void setNEED_SESSION(boolean nEED_SESSION) {
		NEED_SESSION = nEED_SESSION;
	}
	
	
	
    /**未读消息数量*/
    public String unReadMessageCount = null;
    /**开始索引*/
    public String fromId = null;
    /***
     * 消息类型ID
     */
    public long messageTypeId = 0;
    /**每页内容大小*/
    public long pageSize = 0;
    /**是否为历史消息*/
    public String isOld = null;
    /**是否已读消息*/
    public String isRead = null;
	/**
	 * These accessors read and write the same public fields, so a direct assignment and a setter
	 * call have the same effect.
	 */
	public String getUnReadMessageCount() {
		return unReadMessageCount;
	}
	public void setUnReadMessageCount(String unReadMessageCount) {
		this.unReadMessageCount = unReadMessageCount;
	}
	public String getFromId() {
		return fromId;
	}
	public void setFromId(String fromId) {
		this.fromId = fromId;
	}
	public long getMessageTypeId() {
		return messageTypeId;
	}
	public void setMessageTypeId(long messageTypeId) {
		this.messageTypeId = messageTypeId;
	}
	public long getPageSize() {
		return pageSize;
	}
	public void setPageSize(long pageSize) {
		this.pageSize = pageSize;
	}
	public String getIsOld() {
		return isOld;
	}
	public void setIsOld(String isOld) {
		this.isOld = isOld;
	}
	public String getIsRead() {
		return isRead;
	}
	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}
    
    
    
    
   
	
	
	
}
