/*
 * Query parameters for the order list, with a fixed API name and version and both ECODE and
 * session required.
 */
package com.taobao.ju.android.common.model.order.all;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {
   public String API_NAME     = "mtop.ju.order.all";
   public String VERSION      = "1.0";
   public boolean NEED_ECODE  = true;
   public boolean NEED_SESSION = true;

   /**
    * limit and start page through results; they, itemId, bizOrderId and juId default to 0, and the
    * string filters default to null.
    */
   public long limit = 0;
   public String fromDate = null;
   public long start = 0;
   public String toDate = null;
   public long itemId = 0;
   public long bizOrderId = 0;
   public String orderByGmtCreate = null;
   //根据聚划算id查询
   public long juId = 0;
   //query by order type and status
   public String orderTypeList;
   public String orderStatusList;
}
