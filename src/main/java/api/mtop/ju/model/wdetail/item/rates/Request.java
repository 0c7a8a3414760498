/*
 * Parameters for the getItemRates call, paged by pageNo and pageSize for the item auctionNumId.
 * The String filters start as null and the numeric fields start at 0.
 */
package api.mtop.ju.model.wdetail.item.rates;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {

	public String API_NAME = "mtop.wdetail.getItemRates";

	public String VERSION = "2.0";

	public boolean NEED_ECODE = false;

	public boolean NEED_SESSION = false;

	public String rateType = null;

	public String orderType = null;

	public String hasRateContent = null;

	public long pageNo = 0;

	public String headResolution = null;
	public long pageSize = 0;

	public long hasPic = 0;

	/**
	 * 当前商品的id
	 */
	public long auctionNumId = 0;

}
