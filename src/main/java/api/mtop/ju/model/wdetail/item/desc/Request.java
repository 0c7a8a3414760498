/*
 * Parameters for the item description call: item_num_id plus public fields for the API name, the
 * version and the NEED_ECODE and NEED_SESSION flags, both false.
 */
package api.mtop.ju.model.wdetail.item.desc;

import com.taobao.jusdk.base.model.BaseNetRequest;

/**
 * 获取商品详情页-商品描述
 */
public class Request extends BaseNetRequest {

	public String API_NAME = "mtop.wdetail.getItemDescx";
	public String VERSION = "4.1";

	public String item_num_id;

	public boolean NEED_ECODE = false;
	public boolean NEED_SESSION = false;

}
