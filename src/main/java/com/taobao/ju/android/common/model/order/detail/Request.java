/*
 * Requests one order's detail by bizOrderId, held as a String, with session required and ECODE
 * off.
 */
package com.taobao.ju.android.common.model.order.detail;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {
   public String API_NAME     = "mtop.ju.order.get.detail";

   public String VERSION      = "1.0";

   public boolean NEED_ECODE  = false;

   public boolean NEED_SESSION = true;

   public String bizOrderId;
}
