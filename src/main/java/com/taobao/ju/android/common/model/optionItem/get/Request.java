/*
 * Request parameters for the option-item query: a fixed API name and version, ECODE off and
 * session on, plus city, paging, sort, platform, search word, item ids, user behavior and
 * option-string filters.
 */
package com.taobao.ju.android.common.model.optionItem.get;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {

   /**
    * Wraps a platform id string; the four static fields are shared slots of this type and start as
    * null.
    */
   public static class OptionItemType {
      public static OptionItemType Today;
      public static OptionItemType Category;
      public static OptionItemType Jutou;
      public static OptionItemType SellerGoods;

      public String platformId;

      public OptionItemType(String platformId) {
         this.platformId = platformId;
      }
   }

   private String API_NAME               = "mtop.ju.optionitem.get";
   private String VERSION                = "1.0";
   private boolean NEED_ECODE             = false;
   private boolean NEED_SESSION          = true;

   public String  city;
   /**
    * Page number and page size work together for paging and both default to 0.
    */
   public int     currentPage;
   public int     pageSize;
   public String  reverses;
   /** 排序 */
   public String  sort;
   public String platformId;
   public String word;

   public String itemIds;

   public String userBehavior;

   public String optStr;

   public boolean refresh = false;
}
