/*
 * Request parameters for getting an image in a group: a fixed API name, version and two flags,
 * plus a juId and itemId pair behind plain accessors.
 */
package api.mtop.ju.group.imageget;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest{
	
	private String API_NAME = "mtop.ju.group.imageget";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
	
	private long juId;
	private long itemId;
	
	public long getJuId() {
		return juId;
	}
	public void setJuId(long juId) {
		this.juId = juId;
	}
	public long getItemId() {
		return itemId;
	}
	public void setItemId(long itemId) {
		this.itemId = itemId;
	}
	
}
