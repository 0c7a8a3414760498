/*
 * Tracks paging for a list whose pages arrive from outside as parsed TMPageResponseParamter
 * objects. loadNextPage and refresh only set the running flag and notify the listener; they send
 * no request. pageLoadFinish, pageLoadFailed or pageLoadCanceled must follow, or the flag stays
 * set and later calls are ignored.
 */
package com.tmall.wireless.module.search.xmodel.base;

import com.tmall.wireless.module.search.xbiz.supermarket.bean.TMPageResponseParamter;

import java.util.ArrayList;

public abstract class TMSearchBaseDataService<T> {
   public static final int PAGE_NEXT = 0;
   public static final int PAGE_REFRESH = 1;
   protected static final int PAGE_SIZE = 10;
   public boolean isSearching;
   public boolean isLoadAll;
   public ArrayList<T> dataList;
   public ITMSearchDataService listener;
   public int pageSize;
   public int currentPage;
   private int totalPage;
   private int totalItemNum;

   protected TMSearchBaseDataService() {
      this.isSearching = false;
      this.isLoadAll = false;
      this.currentPage = 1;
      this.totalPage = 0;
      this.dataList = new ArrayList<>();
      this.pageSize = 10;
   }

   public abstract TMPageResponseParamter<T> parseResult(String result);

   public void setDataServiceListener(ITMSearchDataService listener) {
      this.listener = listener;
   }

   public void loadNextPage() {
      if (!this.isLoadAll && !this.isSearching) {
         this.isSearching = true;
         if (this.listener != null) {
            this.listener.onStartLoad();
         }
      } else if (this.isLoadAll && this.listener != null) {
         this.listener.onLoadFinish();
      }

   }

   /**
    * Does not empty dataList. That happens when pageLoadFinish is called with action 1.
    */
   public void refresh() {
      if (!this.isSearching) {
         this.currentPage = 1;
         this.isSearching = true;
         if (this.listener != null) {
            this.listener.onStartLoad();
         }
      }

   }

   /**
    * The running flag is cleared first, whatever the outcome.
    */
   public void pageLoadFinish(int action, TMPageResponseParamter<T> pageDataRes) {
      this.isSearching = false;
      if (pageDataRes == null) {
         if (this.listener != null) {
            this.listener.onError("", "");
         }
      } else if (!pageDataRes.success) {
         if (this.listener != null) {
            this.listener.onError("", "");
         }
      } else {
         if (action == 1) {
            this.dataList.clear();
         }

         // An empty page or a totalPage of 0 is treated as the end of the results, not as an
         // error.
         if (pageDataRes.pageData != null && !pageDataRes.pageData.isEmpty() && pageDataRes.totalPage != 0) {
            this.totalPage = pageDataRes.totalPage;
            this.totalItemNum = pageDataRes.totalResults;
            this.dataList.addAll(pageDataRes.pageData);
            if (this.listener != null) {
               this.listener.onPageDataLoaded();
            }

            // Completion is judged by item count, not page count. Example: totalResults 25 with 30
            // items held marks everything as loaded, while 20 items held moves on to the next
            // page.
            if (pageDataRes.totalResults <= this.dataList.size()) {
               this.isLoadAll = true;
               if (this.listener != null) {
                  this.listener.onLoadFinish();
               }
            } else {
               ++this.currentPage;
               this.isLoadAll = false;
            }
         } else {
            this.isLoadAll = true;
            if (this.listener != null) {
               this.listener.onPageDataLoaded();
               this.listener.onLoadFinish();
            }
         }
      }

   }

   public void pageLoadFailed(String errorCode, String errorMsg) {
      this.isSearching = false;
      if (this.listener != null) {
         this.listener.onError(errorCode, errorMsg);
      }

   }

   public void pageLoadCanceled() {
      this.isSearching = false;
   }

   public void onDestory() {
   }
}
