/*
 * Holds one page of an option-item query result: paging counters, filter-option metadata, tracking
 * parameters and the raw item list as JSON objects. Items stay as JSONObject in model until
 * getMixTypeList turns each one into a MixType through a register, dropping entries that fail to
 * parse. The no-argument overload supplies a default register.
 */
package com.taobao.ju.android.common.model.optionItem.get;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.model.CountList;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;
import java.util.List;

public class ModelResponse {

      /**
       * Paging counters arrive with the page as given; nothing here checks them against the size
       * of model.
       */
      public int               currentPage;

      public int               pageSize;

      public int               totalPage;

      public int               totalItem;

      public ExtendInfo        extendInfo;

      /**
       * Raw items, one JSONObject each; getMixTypeList reads this only when mMixTypeList is null.
       */
      public CountList<JSONObject>        model;
      /** json解析出来的原始list */
      private List<MixType>    mMixTypeList;

      public Extend            extend;

      public JTrackParams      trackParams;
      
      /**
       * Carries only whether another batch can be fetched after this one.
       */
      public static class Extend {
         public boolean      hasNextBatch;
      }

      /**
       * One filter option with its type, value, label, count and option string; the nested Extend
       * holds extra per-option data such as discount, brand and sales details.
       */
      public static class ExtendInfo {
         
         public static class Extend {
            public float   lowestDiscount;
            public String  brandLogoUrl;
            public String  onlineStartTime;
            public String  wlBannerImgUrl;

            public String  wlBrandDesc;
            public int     soldCount;
            public String online;

            @Override
            public String toString() {
                return "Extend [lowestDiscount=" + lowestDiscount + ", brandLogoUrl=" + brandLogoUrl + ", onlineStartTime=" + onlineStartTime
                        + ", wlBannerImgUrl=" + wlBannerImgUrl + ", wlBrandDesc=" + wlBrandDesc + ", soldCount=" + soldCount + ", online=" + online + "]";
            }
         }

         public String  type;
         public String  value;
         public String  displayName;
         public String  count;
         public String  optStr;
         /** 额外带的属性信息，比如其中折扣力度 */
         public Extend  extend;

        @Override
        public String toString() {
            return "Option [type=" + type + ", value=" + value + ", displayName=" + displayName + ", count=" + count + ", optStr=" + optStr + ", extend="
                    + extend + "]";
        }

      }

      /** 把model中的json逐条解析为MixType，解析失败的跳过 */
      public List<MixType> getMixTypeList(MixType.MixTypeRegister register) {
         // A non-null parsed list takes priority, so model is not read at all in that case.
         if (mMixTypeList != null) {
            return mMixTypeList;
         } else if (model != null) {
            List<MixType> list = new ArrayList<MixType>();
            // Each JSON object is parsed on its own; a null from MixType.parse skips that item, so
            // for 5 objects where 1 fails the result has 4 entries in their original order.
            for (JSONObject json : model) {
               MixType mixType = MixType.parse(json, register);
               if (mixType != null) {
                  list.add(mixType);
               }
            }
            return list;
         } else {
            // Null rather than an empty list when neither list exists, so callers must check for
            // it.
            return null;
         }
      }

      /**
       * A new DefaultMixTypeRegister is created on each call.
       */
      public List<MixType> getMixTypeList() {
         return getMixTypeList(new MixType.DefaultMixTypeRegister());
      }
}
