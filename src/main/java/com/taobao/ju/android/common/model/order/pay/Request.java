/*
 * Payment request for a single order id with a payment type and a from value; ECODE and session
 * are both required.
 */
package com.taobao.ju.android.common.model.order.pay;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {
   public String API_NAME     = "mtop.order.doPay";

   public String VERSION      = "1.0";

   public boolean NEED_ECODE  = true;

   public boolean NEED_SESSION = true;

   public int    payType;

   public long    orderId;

   public String from;
}
