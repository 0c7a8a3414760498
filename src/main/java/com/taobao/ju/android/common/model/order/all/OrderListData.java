/*
 * Shape of an order-list result: tracking parameters and a list of orders, each combining a base
 * order record, a simplified item summary and a detail page link. The nested types implement
 * Serializable with fixed serialVersionUID values, so stored instances stay readable as long as
 * their fields remain compatible.
 */
package com.taobao.ju.android.common.model.order.all;

import com.taobao.ju.track.server.JTrackParams;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderListData {
   public JTrackParams trackParams;
   public ArrayList<JuOrderMONew> myOrders;

   public static class AttriMap implements Serializable {
      private static final long serialVersionUID = -5656342565423962277L;
      /**发票*/
      public String FP;
      /**处理支付，提交了非正式单的PEND单*/
      public String SH;
      /**预售版本信息*/
      public String PF;
   }
   
   /**
    * Core order record; every field is a wrapper or reference type, so missing values arrive as
    * null rather than 0.
    */
   public static class BaseOrderTO implements Serializable {
      private static final long serialVersionUID = -7539646198232635991L;
      public Long    id;
      public Integer orderType;
      public Long    bizType;
      public Long    userId;
      public Long    itemId;
      public Long    skuId;
      public Long    buyNum;
      public Integer orderStatus;
      public Integer   stepss;
      public Integer logisticsStatus;
      public Integer refundStatus;
      public Long    finalPrice; 
      /**
       * 下单时间
       */
      public String orderCreateTime;
      public Long    bizOrderId;
      public Long    postFee;
      public Integer requestType;
      /**
       * attributes keeps a raw string while attriMap holds three keyed values; nothing here keeps
       * the two in step.
       */
      public String attributes;
      public AttriMap attriMap;
      public Long    deposit;
      public Long    parentId;
      public Integer noticeStatus;
      
   }
   

   /**
    * Item shown for an order, with names, pictures, activity and list price, discount and seller;
    * all numeric fields are wrappers and may be null.
    */
   public static class SimpleItem implements Serializable {
      private static final long serialVersionUID = -6527742670342088885L;
      public Long   itemId;
      public String longName;
      public String shortName;
      public String picUrl;
      public String picUrlNew;
      /** 活动单价 */
      public Long   activityPrice;
      /** 吊牌价 */
      public Long   originalPrice;
      /** 实际扣款--折扣(1-9.9) */
      public Double discount;
      public String sellerNick;
      /** 天猫规则 */
      public Integer tgType;
      /** 天猫 */
      public Integer itemType;
      
      /** 天猫预售 */
      public Long payTimeout;
      
      public Long juId;
   
   }

   //mtop.ju.order.all
   public static class JuOrderMONew implements Serializable {
      /**
       * One order entry: its own tracking parameters, the H5 detail URL, and the base order and
       * item records above.
       */
      private static final long serialVersionUID = 7954101938883252814L;
      public JTrackParams              trackParams;
      public String detailURLH5;
      public BaseOrderTO baseOrderTO;
      public SimpleItem simpleItem;
   }
}
