/*
 * Request that adds an item to the user's collection, with ecode and session on; bizType, itemId
 * and juId all start at 0, and only itemId and juId have accessors.
 */
package api.mtop.ju.model.ju.usercollect.insertusercollectmsg;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest{
	private String API_NAME = "mtop.ju.user.collection.add";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
	public long bizType = 0L;
	public long itemId = 0L;
	public long juId = 0L;
	public long getItemId() {
		return itemId;
	}
	public void setItemId(long itemId) {
		this.itemId = itemId;
	}
	public long getJuId() {
		return juId;
	}
	public void setJuId(long juId) {
		this.juId = juId;
	}
	
	
}
