/*
 * Parameters for the unread message count call, filtered by one messageTypeId. The API name, the
 * version and both NEED flags are private with accessors, and both flags default to true.
 * messageTypeId is a public String that starts as null, unlike the long messageTypeId of the list
 * and delete requests.
 */
package api.mtop.ju.model.wmc.use.queryMessageService.queryUnReadMessageCount;

import com.taobao.jusdk.base.model.BaseNetRequest;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 查询未读消息数量
 */
public class Request extends BaseNetRequest implements IMTOPDataObject {

	private String API_NAME = "mtop.wmc.use.queryMessageService.queryUnReadMessageCount";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
	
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
	
	
	
    /**消息类型ID*/
    public String messageTypeId = null;

	public String getMessageTypeId() {
		return messageTypeId;
	}
	public void setMessageTypeId(String messageTypeId) {
		this.messageTypeId = messageTypeId;
	}
    
    
    
   
	
	
	
}
