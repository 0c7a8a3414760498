/*
 * Search request for the item search API, with ecode and session off. Its filter, location, paging
 * and client fields use boxed types (Double, Integer, Boolean, Long), so each may be left null
 * instead of taking a zero default.
 */
package api.mtop.ju.model.ju.item.search;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {
	private String API_NAME = "mtop.ju.item.search";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = false;
	public String queryType;
	public String tag;
	public String city;
	public Double posx;
	public Double posy;
	public Integer currPage;
	public Integer pageSize;
	public String brandCode;
	public String categoryId;
	public String order;
	public String clientType;
	public String clientVersion;
	public Boolean isRetui;
	public Integer distance;
	public Integer itemType;
    public Long areaId;

}
