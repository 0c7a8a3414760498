/*
 * Request for mtop.wdetail.getItemDescx version 4.1, without ecode or session, that sends the item
 * id as the string item_num_id.
 */
package com.taobao.ju.android.common.model.wdetail.item.desc;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * mtop.wdetail.getItemDescx 获取商品描述的请求Entity。
 *
 */
public class Request extends BaseNetRequest {
    public String API_NAME = "mtop.wdetail.getItemDescx";
    public String VERSION = "4.1";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String item_num_id;
}
