/*
 * Parameters for the deleteMessage call, exposed through JavaBean-style getters and setters. The
 * API name, the version and the NEED_ECODE and NEED_SESSION flags are private, and both flags
 * default to true, unlike the avatar and item requests, where they are false. ids and
 * messageTypeId are public fields that also have accessors, so either route changes the same
 * value.
 */
package api.mtop.ju.model.wmc.use.queryMessageService.deleteMessage;

import com.taobao.jusdk.base.model.BaseNetRequest;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 删除消息
 */
public class Request extends BaseNetRequest implements IMTOPDataObject {

	private String API_NAME = "mtop.wmc.use.queryMessageService.deleteMessage";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
	
	/**
	 * These setters replace the API name and version for this instance only. A new Request starts
	 * from the defaults above again.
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
	
	
	
    /**消息IDS*/
    public String ids = null;
    /***
     * 消息类型ID,默认1000
     */
    public long messageTypeId = 1000;
	public String getIds() {
		return ids;
	}
	public void setIds(String ids) {
		this.ids = ids;
	}
	public long getMessageTypeId() {
		return messageTypeId;
	}
	public void setMessageTypeId(long messageTypeId) {
		this.messageTypeId = messageTypeId;
	}
    
   
	
	
	
}
